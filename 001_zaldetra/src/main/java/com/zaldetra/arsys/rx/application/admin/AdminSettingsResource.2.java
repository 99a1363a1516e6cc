package com.zaldetra.arsys.rx.application.admin;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.admin.domain.AdminHeader;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.LicensingLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;

import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("rx/application/admin-settings")
public class AdminSettingsResource implements RestfulResource {

    @GET
    @Path("/local/component-definition/{compName}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingMetaData getLocalAdminSettingMetaData(@PathParam(value = "compName") String compName, @Context UriInfo info)
    {
        Map<String, List<String>> params = info.getQueryParameters();
        if (params.size() > 0) {
            throw new RxException("Invalid Query parameters");
        }
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(getBundleScope());

        ThreadLocalContext.putValue("RETURN_PASSWORD", new Boolean(false));
        AdminSettingsService settingService = getAdminSettingsService();
        return settingService.getAdminLocalSettingMetaData(compName, header);
    }


    @POST
    @Path("/local/component-settings/{compName}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    public Response createLocalComponent (@PathParam(value = "compName") String compName,
        @Valid AdminSettingData[] settingsData, @Context UriInfo info)
    {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(getBundleScope());
        AdminSettingsService settingService = getAdminSettingsService();
        settingService.createLocalComponent(compName, null, settingsData, header);
        URI uri = info.getAbsolutePath().resolve("/");
        return Response.created(uri).build();
    }

    @POST
    @Path("/local/component-settings/{compName}/{parentOwnerKey}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    public Response createLocalComponent (@PathParam(value = "compName") String compName,
        @PathParam(value = "parentOwnerKey") String parentOwnerKey,
        @Valid AdminSettingData[] settingsData, @Context UriInfo info)
    {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(getBundleScope());
        AdminSettingsService settingService = getAdminSettingsService();
        settingService.createLocalComponent(compName, parentOwnerKey, settingsData, header);
        URI uri = info.getAbsolutePath().resolve("/");
        return Response.created(uri).build();
    }

    @PUT
    @Path("/local/component-settings/{compName}/{ownerKey}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response updateLocalComponent (@PathParam(value = "compName") String compName,
        @PathParam(value = "ownerKey") String ownerKey, @Valid AdminSettingData[] settingsData,
        @Context UriInfo info)
    {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(getBundleScope());
        AdminSettingsService settingService = getAdminSettingsService();
        settingService.updateLocalComponent(compName, ownerKey, settingsData, header);
        URI uri = info.getAbsolutePath().resolve("/");
        return Response.ok(uri).build();
    }

    @DELETE
    @Path("/local/component-settings/{compName}/{ownerKey}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, licensing = LicensingLevel.Application, allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true )
    @RxRestError(notFoundErrorCode = 302)
    public Response deleteLocalComponent (@PathParam(value = "compName") String compName,
        @PathParam(value = "ownerKey") String ownerKey, @Context UriInfo info)
    {
        AdminHeader header = new AdminHeader();
        header.setLocale(Locale.ENGLISH);
        header.setBundleScope(getBundleScope());
        AdminSettingsService settingService = getAdminSettingsService();
        settingService.deleteLocalComponent(compName, ownerKey, header);

        URI uri = info.getAbsolutePath().resolve("/");
        return Response.ok(uri).build();
    }

    // The bundle scope of the current request, kept in the thread-local context.
    private String getBundleScope()
    {
        String bundleScope = (String) ThreadLocalContext.getValue("default-bundle-scope");
        return bundleScope;
    }
}
