/*
 * Serves a component's admin settings over HTTP as a JAX-RS resource. It offers a
 * settings-collection read under a parent owner key, a metadata read, two creates, an update and a
 * delete. Every method builds a fresh AdminHeader with English locale, the bundle scope from
 * getBundleScope() and global space turned off. It then passes that header and the path values to
 * the admin settings service. All methods except the collection read reject any query string
 * before calling the service, and every method carries the same transaction, access-control,
 * tracing and exception-mapping annotations.
 */
package com.zaldetra.arsys.rx.application.admin;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminHeader;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.ApiTracerMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxApiExceptionMethod;
import com.zaldetra.arsys.rx.services.common.annotation.TransactionManaged;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * All endpoint paths below are relative to this base, so the one-segment, two-segment and
 * component/... templates stay distinct under the same root.
 */
@Path("rx/application/admin-settings")
public class AdminSettingsResource implements RestfulResource {

    /**
     * Lists the settings held under parentOwnerKey for the component named by the compName query
     * parameter. It is the only endpoint that accepts query parameters, and it forwards them all
     * to the service.
     */
    @GET
    @ApiOperation(value = "Get list of admin setting for required component",
        notes = "Get list of admin setting for required component")
    @ApiResponses(value = { @ApiResponse(code = 400, message = "Invalid Input"),
        @ApiResponse(code = 401, message = "Unauthorized User"), @ApiResponse(code = 403, message = "Forbidden User"),
        @ApiResponse(code = 200, message = "Check for pagination in response header if required.") })
    @Path("component/{parentOwnerKey}")
    @Produces(MediaType.APPLICATION_JSON)
    @TransactionManaged
    @AccessControlledMethod("/rx/application/admin-settings/component/{parentOwnerKey}")
    @ApiTracerMethod
    @RxApiExceptionMethod
    public AdminComponentGridData getLocalSettingsDataCollection(@QueryParam("compName") String compName,
            @PathParam("parentOwnerKey") String parentOwnerKey, @Context UriInfo uriInfo) {
 
        AdminComponentGridData adminComponentGridData = null;

        // The header is built the same way in every endpoint, so reads and writes all work in
        // local (non-global) space with English text and the same bundle scope.
        AdminHeader adminHeader = new AdminHeader();
        adminHeader.setLocale(Locale.ENGLISH);
        adminHeader.setBundleScope(getBundleScope());
        adminHeader.setGlobalSpace(Boolean.FALSE);
        // Because compName arrives as a query parameter, it is also present in this map, so the
        // service receives it both as an argument and inside the forwarded parameters.
        Map<String, List<String>> queryParameter = uriInfo.getQueryParameters();
        // The false RETURN_PASSWORD flag is placed in the thread-local context before the service
        // call, so it is already set when the service runs on this same thread.
        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));
        adminComponentGridData = getAdminSettingsService().getAdminSettingDataCollection(compName, parentOwnerKey,
            adminHeader, queryParameter);

        return adminComponentGridData;

    }

    /**
     * Returns the settings metadata for the component named in the path segment; nothing is read
     * if the request carries a query string.
     */
    @GET
    @ApiOperation(value = "Get list of meta data for required component",
        notes = "Get list of meta data for required component")
    @ApiResponses(value = { @ApiResponse(code = 400, message = "Invalid Input"),
        @ApiResponse(code = 401, message = "Unauthorized User"), @ApiResponse(code = 403, message = "Forbidden User") })
    @Path("{component-app}")
    @Produces(MediaType.APPLICATION_JSON)
    @TransactionManaged
    @AccessControlledMethod("/rx/application/admin-settings/global/{component-app}")
    @ApiTracerMethod
    @RxApiExceptionMethod
    public AdminSettingMetaData getLocalAdminSettingMetaData(@PathParam("component-app") String compName,
            @Context UriInfo uriInfo) {
   
        AdminSettingMetaData adminSettingMetaData = null;

        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        // size() counts distinct parameter names, so a single stray parameter such as ?x is enough
        // to throw RxException before the header is built.
        if (queryParameters.size() > 0) {
            // query parameters are not accepted here
            throw new RxException("Invalid Query parameters");
        } else {

            AdminHeader adminHeader = new AdminHeader();
            adminHeader.setLocale(Locale.ENGLISH);
            adminHeader.setBundleScope(getBundleScope());
            adminHeader.setGlobalSpace(Boolean.FALSE);

            adminSettingMetaData = getAdminSettingsService().getAdminSettingMetaData(compName, adminHeader);

        }

        return adminSettingMetaData;

    }

    /**
     * Creates settings from the JSON array in the body for a component with no parent, which is
     * why null is passed as the parent owner key.
     */
    @POST
    @ApiOperation(value = "Create settings for application", notes = "Create settings for application")
    @ApiResponses(value = { @ApiResponse(code = 201, message = "The role is created"),
        @ApiResponse(code = 401, message = "Unauthorized User") })
    @Produces(MediaType.APPLICATION_JSON)
    @TransactionManaged
    @Path("{component-app}")
    @AccessControlledMethod("/rx/application/admin-settings/global/{component-app}")
    @ApiTracerMethod
    @RxApiExceptionMethod
    public Response createLocalComponent(@PathParam("component-app") String compName, AdminSettingData[] settingData,
            @Context UriInfo uriInfo) {

        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            // query parameters are not accepted here
            throw new RxException("Invalid Query parameters");
        } else {

            AdminHeader adminHeader = new AdminHeader();
            adminHeader.setLocale(Locale.ENGLISH);
            adminHeader.setBundleScope(getBundleScope());
            adminHeader.setGlobalSpace(Boolean.FALSE);

            // The service returns the owner key of the new settings, and only that key is used to
            // build the response.
            String ownerKeyValue = getAdminSettingsService().createComponentSettings(compName, null, settingData,
                adminHeader);
            // For example, a POST to .../admin-settings/appA whose service call returns K1 gets
            // the Location .../admin-settings/appA/K1, the same shape the update and delete paths
            // take. A null key makes UriBuilder.path throw IllegalArgumentException.
            URI uri = uriInfo.getAbsolutePathBuilder().path(ownerKeyValue).build();

            // Replies 201 Created with the Location header and no body.
            return Response.created(uri).build();
        }
    }

    /**
     * Same flow as the one-segment create, but the new settings are placed under parentOwnerKey.
     * The two-segment path keeps this from matching the flat create.
     */
    @POST
    @ApiOperation(value = "Create settings for application", notes = "Create settings for application")
    @ApiResponses(value = { @ApiResponse(code = 201, message = "The role is created"),
        @ApiResponse(code = 401, message = "Unauthorized User") })
    @Produces(MediaType.APPLICATION_JSON)
    @TransactionManaged
    @Path("{parentOwnerKey}/{component-app}")
    @AccessControlledMethod("/rx/application/admin-settings/component/{parentOwnerKey}/{component-app}")
    @ApiTracerMethod
    @RxApiExceptionMethod
    public Response createLocalComponent(@PathParam("component-app") String compName,@PathParam("parentOwnerKey") String parentOwnerKey,
            AdminSettingData[] settingData, @Context UriInfo uriInfo) {

        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            // query parameters are not accepted here
            throw new RxException("Invalid Query parameters");
        } else {

            AdminHeader adminHeader = new AdminHeader();
            adminHeader.setLocale(Locale.ENGLISH);
            adminHeader.setBundleScope(getBundleScope());
            adminHeader.setGlobalSpace(Boolean.FALSE);

            String ownerKeyValue = getAdminSettingsService().createComponentSettings(compName, parentOwnerKey, settingData,
                adminHeader);
            // Here the Location has one more segment: a POST to .../admin-settings/P1/appA that
            // yields K2 gets .../admin-settings/P1/appA/K2.
            URI uri = uriInfo.getAbsolutePathBuilder().path(ownerKeyValue).build();

            return Response.created(uri).build();
        }
    }
    /**
     * Replaces the settings stored under ownerKey for the component with the body array. The path
     * order is component then owner key, the reverse of the nested create.
     */
    @PUT
    @ApiOperation(value = "Update settings for application", notes = "Update settings for application")
    @ApiResponses(value = { @ApiResponse(code = 201, message = "The role is created"),
        @ApiResponse(code = 401, message = "Unauthorized User") })
    @Produces(MediaType.APPLICATION_JSON)
    @TransactionManaged
    @Path("{component-app}/{ownerKey}")
    @AccessControlledMethod("/rx/application/admin-settings/global/{component-app}/{ownerKey}")
    @ApiTracerMethod
    @RxApiExceptionMethod
    public Response updateLocalComponent(@PathParam("component-app") String compName,@PathParam("ownerKey") String ownerKey,
            AdminSettingData[] settingData, @Context UriInfo uriInfo) {

        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            // query parameters are not accepted here
            throw new RxException("Invalid Query parameters");
        } else {

            AdminHeader adminHeader = new AdminHeader();
            adminHeader.setLocale(Locale.ENGLISH);
            adminHeader.setBundleScope(getBundleScope());
            adminHeader.setGlobalSpace(Boolean.FALSE);

            getAdminSettingsService().updateComponentSettings(compName, ownerKey, settingData,
                adminHeader);
            // Replies 200 with an empty entity; the service's result is not passed back, and a
            // failure shows up as an exception from the call above.
            return Response.ok().build();
        }
    }
    /**
     * Removes the settings held under ownerKey for the component; only the two path values and the
     * header reach the service.
     */
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Delete settings for required application",
        notes = "Delete settings for required application")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successful operation"),
        @ApiResponse(code = 400, message = "Invalid Input"), @ApiResponse(code = 401, message = "Unauthorized User") })
    @Produces({ MediaType.TEXT_HTML, MediaType.APPLICATION_JSON })
    @TransactionManaged
    @Path("{component-app}/{ownerKey}")
    @AccessControlledMethod("/rx/application/admin-settings/global/{component-app}/{ownerKey}")
    @ApiTracerMethod
    @RxApiExceptionMethod
    public Response deleteLocalComponent(@PathParam("component-app") String compName, @PathParam("ownerKey") String ownerKey,
            @Context UriInfo uriInfo) {

        Map<String, List<String>> queryParameters = uriInfo.getQueryParameters();
        if (queryParameters.size() > 0) {
            // query parameters are not accepted here
            throw new RxException("Invalid Query parameters");
        } else {

            AdminHeader adminHeader = new AdminHeader();
            adminHeader.setLocale(Locale.ENGLISH);
            adminHeader.setBundleScope(getBundleScope());
            adminHeader.setGlobalSpace(Boolean.FALSE);

            // Runs only after the query-string check, so a rejected request never reaches the
            // delete.
            getAdminSettingsService().deleteComponentSettings(compName, ownerKey, adminHeader);

            // A successful delete also answers 200 with no body, matching the update endpoint.
            return Response.ok().build();
        }
    }
   
}
