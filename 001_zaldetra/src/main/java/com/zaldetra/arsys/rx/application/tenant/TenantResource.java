package com.zaldetra.arsys.rx.application.tenant;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.tenant.TenantService;
import com.zaldetra.arsys.rx.services.tenant.domain.Tenant;
import com.zaldetra.arsys.rx.services.tenant.domain.TenantErrorDetails;

import java.net.URI;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Rest the tenant service to perform REST operations for tenant domain class.
 * Class TenantResource.
 *
 */
@Path("rx/application/tenant")
public class TenantResource implements RestfulResource {

    /**
     * Tenant Service.
     */
    @Autowired
    private TenantService tenantService;

    /**
     * Get tenancy information.
     * @return tenancy information
     */
    @GET
    @Path("/tenant-info")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxRestError(notFoundErrorCode = 303)
    public Map<String, Object> get() {
        return getTenantService().getTenancyInfo();
    }

    /**
     * Get.
     * @param name tenant name
     * @return tenant
     */
    @GET
    @Path("{name}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxRestError(notFoundErrorCode = 303)
    public Tenant get(@PathParam("name") String name) {
        return getTenantService().getTenant(name);
    }

    /**
     * Post.
     * @param uriInfo URI info
     * @param tenant tenant
     * @return Response
     */
    @POST
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        licensing = AccessControlledMethod.LicensingLevel.Application,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    public Response post(@Context UriInfo uriInfo, Tenant tenant) {
        getTenantService().createTenant(tenant);
        URI uri = uriInfo.getAbsolutePathBuilder().path(tenant.getName()).build();
        return Response.created(uri).build();
    }

    /**
     * Put.
     * @param name tenant name
     * @param tenant tenant
     */
    @PUT
    @Path("{name}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        licensing = AccessControlledMethod.LicensingLevel.Application,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 303)
    public void put(@PathParam("name") String name, Tenant tenant) {
        getTenantService().updateTenant(name, tenant);
    }

    /**
     * Delete.
     * @param name tenant name
     *
     */
    @DELETE
    @Path("{name}")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        licensing = AccessControlledMethod.LicensingLevel.Application,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 303)
    public void delete(@PathParam("name") String name) {
        getTenantService().deleteTenant(name);
    }

    /**
     * Gets the error details.
     *
     * @param name the name
     * @return the error details
     */
    @GET
    @Path("{name}/errordetails")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true)
    public TenantErrorDetails getErrorDetails(@PathParam("name") String name) {
        return getTenantService().getTenantErrorDetails(name);
    }

    /**
     * Gets tenant service.
     * @return tenant Service.
     */
    private TenantService getTenantService() {
        tenantService = ServiceLocator.getTenantService();
        return tenantService;
    }
}
