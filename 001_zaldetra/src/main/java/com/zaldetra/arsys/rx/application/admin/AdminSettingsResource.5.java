package com.zaldetra.arsys.rx.application.admin;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminHeader;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethodFilter;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethodType;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

@Path("rx/application/admin-settings")
public class AdminSettingsResource
        implements RestfulResource {

    /**
     * Local Navigation Data Implementation
     * <p/>
     * URL        GET:    /api/rx/application/admin-settings/navigation-data
     *
     * @param uriInfo request URI information; query parameters are rejected
     * @return the local admin navigation
     */
    @GET
    @Path("navigation-data")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    @AccessControlledMethod(type = AccessControlledMethodType.ADMIN)
    public AdminNavigation getLocalNavigationData(@Context final UriInfo uriInfo) {
        Map<String, List<String>> queryParametersByName = uriInfo.getQueryParameters();
        if (queryParametersByName.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }

        AdminHeader adminHeader = new AdminHeader();
        adminHeader.setLocale(Locale.ENGLISH); // TODO Locale is hardcoded currently
        adminHeader.setBundleScope(getBundleScope());
        // isGlobalSpace will return false since this is local navigation
        adminHeader.setGlobalSpace(false);

        AdminNavigation adminNavigation = getAdminSettingsService().getAdminNavigation(adminHeader);
        return adminNavigation;
    }


    /**
     * getLocalAdminSettingData
     * <p/>
     * URL: GET:    /api/rx/application/admin-settings/data/{componentName}
     *
     * @param compName The admin Component Name
     * @param uriInfo  request URI information; query parameters are rejected
     * @return the local admin setting data of the component
     */
    @GET
    @Path("data/{componentName}")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    @AccessControlledMethod(filters = AccessControlledMethodFilter.ATTACHMENT_FIELD, type = AccessControlledMethodType.ADMIN)
    public AdminSettingDataContainer getLocalAdminSettingData(@PathParam("componentName") final String compName, @Context final UriInfo uriInfo) {
        Map<String, List<String>> queryParametersByName = uriInfo.getQueryParameters();
        if (queryParametersByName.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }

        AdminHeader adminHeader = new AdminHeader();
        adminHeader.setLocale(Locale.ENGLISH); // TODO Locale is hardcoded currently
        adminHeader.setBundleScope(getBundleScope());
        adminHeader.setGlobalSpace(false);

        // Return password hint set to false
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));

        AdminSettingDataContainer adminSettingsData = getAdminSettingsService().getAdminSettingData(compName, adminHeader);

        return adminSettingsData;
    }


    /**
     * Local Admin Setting Data With Component name and value
     * <p/>
     * URL: GET:    /api/rx/application/admin-settings/data/{componentName}/{value}
     *
     * @param compName  Admin Component Name
     * @param compValue Admin Component Value
     * @param uriInfo   request URI information; query parameters are rejected
     * @return the local admin setting data of the component value
     */
    @GET
    @Path("data/{componentName}/{value}")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    @AccessControlledMethod(filters = AccessControlledMethodFilter.ATTACHMENT_FIELD, type = AccessControlledMethodType.ADMIN)
    public AdminSettingDataContainer getLocalAdminSettingData(@PathParam("componentName") String compName, @PathParam("value") String compValue, @Context UriInfo uriInfo) {

        Map<String, List<String>> queryParametersByName = uriInfo.getQueryParameters();
        if (queryParametersByName.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }

        AdminHeader adminHeader = new AdminHeader();
        adminHeader.setLocale(Locale.ENGLISH); // TODO Locale is hardcoded currently
        adminHeader.setGlobalSpace(false);
        adminHeader.setBundleScope(getBundleScope());
        // Return password hint set to false
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));

        AdminSettingDataContainer adminSettingsData = getAdminSettingsService().getAdminSettingData(compName, compValue, adminHeader);
        return adminSettingsData;
    }

    /**
     * Local Admin Setting Data With Parent Component name and value
     * <p/>
     * URL: GET:   /api/rx/application/admin-settings/data/{parentComponentName}/{componentName}/{parentCompValue}
     *
     * @param parentComponent Admin Parent Component Name
     * @param compName        Admin Component Name
     * @param parentCompValue Admin Parent Component Value
     * @param uriInfo         request URI information; query parameters are rejected
     * @return the local admin setting data of the child component
     */
    @GET
    @Path("data/{parentComponentName}/{componentName}/{parentCompValue}")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    @AccessControlledMethod(filters = AccessControlledMethodFilter.ATTACHMENT_FIELD, type = AccessControlledMethodType.ADMIN)
    public AdminSettingDataContainer getLocalAdminSettingData(@PathParam("parentComponentName") final String parentComponent, 
    														  @PathParam("componentName") final String compName, 
    														  @PathParam("parentCompValue") final String parentCompValue,
    														  @Context final UriInfo uriInfo) {

        Map<String, List<String>> queryParametersByName = uriInfo.getQueryParameters();
        if (queryParametersByName.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }

        AdminHeader adminHeader = new AdminHeader();
        adminHeader.setLocale(Locale.ENGLISH); // TODO Locale is hardcoded currently
        adminHeader.setGlobalSpace(false);
        adminHeader.setBundleScope(getBundleScope());

        // Return password hint set to false
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));

        AdminSettingDataContainer adminSettingsData = getAdminSettingsService().getAdminSettingData(parentComponent, compName, parentCompValue, adminHeader);
        return adminSettingsData;
    }



    /**
     * getLocalSettingsDataCollection
     * <p/>
     * URL GET:     /api/rx/application/admin-settings/data-collection/{componentName}
     *
     * @param compName Admin Component Name
     * @param uriInfo  request URI information; query parameters are passed to the service
     * @return the local settings data collection of the component
     */
    @GET
    @Path("data-collection/{componentName}")
    @Consumes({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
    @Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
    @AccessControlledMethod(type= AccessControlledMethodType.ADMIN)
    public AdminComponentGridData getLocalSettingsDataCollection(@PathParam("componentName") final String compName, @Context final UriInfo uriInfo) {
        AdminHeader adminHeader = new AdminHeader();
        adminHeader.setLocale(Locale.ENGLISH); // TODO Locale is hardcoded currently
        adminHeader.setBundleScope(getBundleScope());
        adminHeader.setGlobalSpace(false);

        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        // Return password hint set to false
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));

        AdminComponentGridData adminSettingDataCollection = getAdminSettingsService().getAdminSettingDataCollection(compName, adminHeader, queryParameters);

        return adminSettingDataCollection;
    }

}
