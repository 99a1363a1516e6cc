package com.zaldetra.arsys.rx.application.admin;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;

import java.lang.annotation.Annotation;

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
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * API for Application Admin Settings
 *
 */
@Path("rx/application/admin-settings")
public class AdminSettingsResource
    implements
    RestfulResource
{
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static Annotation ajc$anno$19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static Annotation ajc$anno$20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static Annotation ajc$anno$21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static Annotation ajc$anno$22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static Annotation ajc$anno$23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static Annotation ajc$anno$24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static Annotation ajc$anno$25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static Annotation ajc$anno$26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static Annotation ajc$anno$27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static Annotation ajc$anno$28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static Annotation ajc$anno$29;

    /**
     * Deletes an existing admin settings component definition.
     *
     * @param compName
     *            component name
     * @param ownerKey
     *            owner key for the field name
     * @param uriInfo
     *            resource context interface
     *
     * @return response to indicate success or failure
     */
    @DELETE
    @Path("/component-settings/{compName}/{ownerKey}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response delete(@PathParam("compName") String compName, @PathParam("ownerKey") String ownerKey, @Context UriInfo uriInfo)
    {
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = ownerKey;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = ownerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            // the around advice proceeds into the original method body through this closure
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure159(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$19;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("delete", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$19 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Get an Admin Component Definition with component name as the parameter
     *
     * @param compName
     *            component name
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminComponentDefinition
     */
    @GET
    @Path("/component/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminComponentDefinition getComponentDefinition(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure167(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$20;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getComponentDefinition", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$20 = annotation;
            }
            return (AdminComponentDefinition) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Create a new admin settings component definition.
     *
     * @param adminComponentDefinition
     *            admin settings component definition
     * @param uriInfo
     *            resource context interface
     *
     * @return response to indicate success or failure
     */
    @POST
    @Path("/component")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    public Response createComponentDefinition(@Valid AdminComponentDefinition adminComponentDefinition, @Context UriInfo uriInfo)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, adminComponentDefinition, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = adminComponentDefinition;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure175(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$21;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("createComponentDefinition", AdminComponentDefinition.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$21 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Update an existing admin settings component definition
     *
     * @param compName
     *            component name
     * @param adminComponentDefinition
     *            admin settings component definition
     * @param uriInfo
     *            resource context interface
     *
     * @return response to indicate success or failure
     */
    @PUT
    @Path("/component/{compName}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    public Response updateComponentDefinition(@PathParam("compName") String compName, @Valid AdminComponentDefinition adminComponentDefinition,
        @Context UriInfo uriInfo)
    {
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = adminComponentDefinition;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = adminComponentDefinition;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure183(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$22;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("updateComponentDefinition", String.class, AdminComponentDefinition.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$22 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Deletes an existing admin settings component definition.
     *
     * @param compName
     *            component name
     * @param uriInfo
     *            resource context interface
     *
     * @return response to indicate success or failure
     */
    @DELETE
    @Path("/component/{compName}")
    @Consumes("application/json")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response deleteComponentDefinition(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure191(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$23;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("deleteComponentDefinition", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$23 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings navigation menu data in local mode
     *
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminNavigation
     */
    @GET
    @Path("/local/navigation-menu")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminNavigation getLocalNavigationData(@Context UriInfo uriInfo)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, this, this, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = this;
            closureArgs[1] = uriInfo;
            closureArgs[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure199(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$24;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalNavigationData", UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$24 = annotation;
            }
            return (AdminNavigation) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings configuration data in local mode
     *
     * @param compName
     *            component name
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminSettingDataContainer
     */
    @GET
    @Path("/local/component-settings/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getLocalAdminSettingData(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure207(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$25;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalAdminSettingData", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$25 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings configuration data in local mode
     *
     * @param compName
     *            component name
     * @param compValue
     *            component value
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminSettingDataContainer
     */
    @GET
    @Path("/local/component-settings/{compName}/{compValue}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getLocalAdminSettingData(@PathParam("compName") String compName, @PathParam("compValue") String compValue,
        @Context UriInfo uriInfo)
    {
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = compValue;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_26, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = compValue;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure215(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$26;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalAdminSettingData", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$26 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin settings configuration data in local mode, which is dependent on parent component
     *
     * @param parentComponent
     *            parent component
     * @param compName
     *            component name
     * @param parentCompValue
     *            parent component value
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminSettingDataContainer
     */
    @GET
    @Path("/local/component-settings/{parentComponent}/{compName}/{parentCompValue}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminSettingDataContainer getLocalAdminSettingData(@PathParam("parentComponent") String parentComponent,
        @PathParam("compName") String compName, @PathParam("parentCompValue") String parentCompValue, @Context UriInfo uriInfo)
    {
        try
        {
            Object[] args = new Object[4];
            args[0] = parentComponent;
            args[1] = compName;
            args[2] = parentCompValue;
            args[3] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[6];
            closureArgs[0] = this;
            closureArgs[1] = parentComponent;
            closureArgs[2] = compName;
            closureArgs[3] = parentCompValue;
            closureArgs[4] = uriInfo;
            closureArgs[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure223(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$27;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalAdminSettingData", String.class, String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$27 = annotation;
            }
            return (AdminSettingDataContainer) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin component data in local mode
     *
     * @param compName
     *            component name
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminComponentGridData
     */
    @GET
    @Path("/local/component-griddata/{compName}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminComponentGridData getLocalSettingsDataCollection(@PathParam("compName") String compName, @Context UriInfo uriInfo)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_28, this, this, compName, uriInfo);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[4];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = uriInfo;
            closureArgs[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure231(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$28;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalSettingsDataCollection", String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$28 = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * GET admin component data in local mode, which is dependent on parent component
     *
     * @param compName
     *            component name
     * @param parentOwnerKey
     *            parent component owner key
     * @param uriInfo
     *            resource context interface
     *
     * @return AdminComponentGridData
     */
    @GET
    @Path("/local/component-griddata/{compName}/{parentOwnerKey}")
    @Produces("application/json")
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public AdminComponentGridData getLocalSettingsDataCollection(@PathParam("compName") String compName,
        @PathParam("parentOwnerKey") String parentOwnerKey, @Context UriInfo uriInfo)
    {
        try
        {
            Object[] args = new Object[3];
            args[0] = compName;
            args[1] = parentOwnerKey;
            args[2] = uriInfo;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_29, this, this, args);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] closureArgs = new Object[5];
            closureArgs[0] = this;
            closureArgs[1] = compName;
            closureArgs[2] = parentOwnerKey;
            closureArgs[3] = uriInfo;
            closureArgs[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AdminSettingsResource$AjcClosure239(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$29;
            if (annotation == null)
            {
                annotation = AdminSettingsResource.class
                    .getDeclaredMethod("getLocalSettingsDataCollection", String.class, String.class, UriInfo.class)
                    .getAnnotation(AccessControlledMethod.class);
                ajc$anno$29 = annotation;
            }
            return (AdminComponentGridData) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }
}
