/*
 * Exposes tenant lookup, tenancy info, create, update, delete and error-detail reads over REST
 * under rx/application/tenant, each backed by TenantService fetched from ServiceLocator. No public
 * endpoint does its work directly: each builds an AspectJ join point and closure and hands them to
 * DesignCallAspect along with its AccessControlledMethod annotation. Going by the closure
 * numbering, each closure runs the static helper numbered one below it, so a call passes inward
 * through API tracing with REST error wrapping, then access control, then transaction management,
 * and finally the body that calls the service. All of these share per-endpoint static state: a
 * join point descriptor built once when the class loads and an access annotation looked up lazily
 * and cached.
 */
package com.zaldetra.arsys.rx.application.tenant;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.tenant.TenantService;
import com.zaldetra.arsys.rx.services.tenant.domain.Tenant;
import com.zaldetra.arsys.rx.services.tenant.domain.TenantErrorDetails;

import java.lang.annotation.Annotation;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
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
     * Paired static state per endpoint: the StaticPart describes the method signature for the
     * aspects and is filled by initStaticParts when the class loads, while the Annotation holds
     * that method's AccessControlledMethod and stays null until the first call looks it up.
     */
    private static JoinPoint.StaticPart getInfoStaticPart;
    /**
     * Written by both the public get() and get_aroundBody4, so whichever runs first pays for the
     * reflective lookup and the other reuses the cached value.
     */
    private static Annotation getInfoAccessAnnotation;
    private static JoinPoint.StaticPart getStaticPart;
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart postStaticPart;
    private static Annotation postAccessAnnotation;
    private static JoinPoint.StaticPart putStaticPart;
    private static Annotation putAccessAnnotation;
    private static JoinPoint.StaticPart deleteStaticPart;
    private static Annotation deleteAccessAnnotation;
    private static JoinPoint.StaticPart getErrorDetailsStaticPart;
    private static Annotation getErrorDetailsAccessAnnotation;

    static {
        // Must run before any endpoint executes, since every Factory.makeJP call below reads one
        // of the StaticPart fields and would otherwise get null.
        initStaticParts();
    }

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
        try {
            // The join point carries this instance as both this and target and has no arguments,
            // matching the empty parameter list recorded for getInfoStaticPart.
            JoinPoint joinPoint = Factory.makeJP(getInfoStaticPart, this, this);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[2];
            args[0] = this;
            args[1] = joinPoint;
            // The closure receives the instance and join point in the same order the matching
            // get_aroundBody helper takes them, so the args array layout must follow that helper's
            // parameter list.
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure7(args)
                    .linkClosureAndJoinPoint(69648);
            // Lazy cache: the first request looks the annotation up by reflection and stores it in
            // the static field, and later requests skip getDeclaredMethod entirely.
            Annotation annotation = getInfoAccessAnnotation;
            if (annotation == null) {
                // The name and parameter types given here must match the declared method exactly;
                // otherwise NoSuchMethodException is thrown and reaches the caller through
                // rethrow.
                annotation = TenantResource.class.getDeclaredMethod("get")
                        .getAnnotation(AccessControlledMethod.class);
                getInfoAccessAnnotation = annotation;
            }
            // DesignCallAspect receives the access settings of this endpoint, here ValidUser
            // authorization, and its result is cast back to the map the service produced.
            return (Map<String, Object>) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the aspect chain, checked or not, leaves the method unchanged
            // rather than being wrapped.
            throw rethrow(thrown);
        }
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
        try {
            // The name path parameter is appended to the join point arguments so the aspects see
            // it, in the same position as in getStaticPart's recorded signature.
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, name);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = name;
            args[2] = joinPoint;
            // Slot order is instance, name, join point, which is the parameter order of
            // get_aroundBody14 and the other name-taking get helpers.
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure15(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                // Looked up with String.class so the one-argument get overload is chosen rather
                // than the tenancy-info get() above.
                annotation = TenantResource.class.getDeclaredMethod("get", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            // Whatever the service returns for the name is passed back unchanged, including null
            // if the service yields no tenant.
            return (Tenant) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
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
        try {
            // Carries both uriInfo and tenant as arguments because the innermost body needs
            // uriInfo to build the Location header after creation.
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this, uriInfo, tenant);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = tenant;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure23(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("post", UriInfo.class, Tenant.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            // Access here requires Administrator authorization and Application licensing, as read
            // from the cached annotation and passed to DesignCallAspect.
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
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
        try {
            // Both the path name and the request body are recorded, so the update can target one
            // tenant while carrying new data in the body.
            JoinPoint joinPoint = Factory.makeJP(putStaticPart, this, this, name, tenant);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = name;
            args[2] = tenant;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure31(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("put", String.class, Tenant.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            // The aspect's return value is discarded because put answers with no body; only a
            // thrown error changes the response.
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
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
        try {
            // Delete identifies the tenant solely by the path name; there is no request body.
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, name);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = name;
            args[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure39(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("delete", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            // As with put, the result is ignored and success is signalled only by returning
            // normally.
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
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
        try {
            // Error details use Administrator authorization but, unlike the write endpoints,
            // declare no licensing level in their annotation.
            JoinPoint joinPoint = Factory.makeJP(getErrorDetailsStaticPart, this, this, name);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = name;
            args[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure47(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getErrorDetailsAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("getErrorDetails", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getErrorDetailsAccessAnnotation = annotation;
            }
            // The cast must match the service's return type, TenantErrorDetails, or a
            // ClassCastException surfaces through rethrow.
            return (TenantErrorDetails) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Gets tenant service.
     * @return tenant Service.
     */
    private TenantService getTenantService() {
        // Every call fetches the service again from ServiceLocator and stores it in the field, so
        // the field always holds the most recent lookup, replacing whatever was there before.
        tenantService = ServiceLocator.getTenantService();
        return tenantService;
    }

    static final Map<String, Object> get_aroundBody0(TenantResource resource, JoinPoint joinPoint) {
        // Innermost body of the tenancy-info endpoint; it is reached only after tracing, access
        // control and transaction management have each let the call proceed.
        return resource.getTenantService().getTenancyInfo();
    }

    static final Map<String, Object> get_aroundBody2(TenantResource resource, JoinPoint joinPoint) {
        // Wraps the service call in an instance transaction; the endpoint's
        // RxInstanceTransactional annotation marks it read-only.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = resource;
        args[1] = joinPoint;
        // No try/catch here, so a failure inside the transaction propagates straight to the
        // access-control layer above.
        return (Map<String, Object>) aspect.manageRxInstanceTransaction(new TenantResource$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    static final Map<String, Object> get_aroundBody4(TenantResource resource, JoinPoint joinPoint) {
        try {
            // Access-control layer of the tenancy-info chain, sitting between tracing and the
            // transaction layer.
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[2];
            args[0] = resource;
            args[1] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648);
            // Shares the cache with the public get(), so normally the annotation is already
            // present by the time this layer runs.
            Annotation annotation = getInfoAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("get")
                        .getAnnotation(AccessControlledMethod.class);
                getInfoAccessAnnotation = annotation;
            }
            // If the access check refuses the call, the closure is never proceeded and the
            // transaction and service layers do not run.
            return (Map<String, Object>) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Map<String, Object> get_aroundBody6(TenantResource resource, JoinPoint joinPoint) {
        try {
            // Outermost helper reached from DesignCallAspect: tracing sees the whole inner chain,
            // including access-control refusals.
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[2];
            args[0] = resource;
            args[1] = joinPoint;
            // The traced closure leads to the access-control helper, so tracing wraps everything
            // below it.
            return (Map<String, Object>) aspect.monitor(new TenantResource$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Failures from any inner layer are first offered to the REST error advice along with
            // the join point, so it can map them using the endpoint's RxRestError settings, such
            // as a not-found code.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            // If the error advice returns normally, the original throwable is rethrown, not a
            // replacement.
            throw rethrow(e);
        }
    }

    static final Tenant get_aroundBody8(TenantResource resource, String name, JoinPoint joinPoint) {
        // A null or unknown name is passed through unchanged; how it is handled is up to
        // getTenant.
        return resource.getTenantService().getTenant(name);
    }

    static final Tenant get_aroundBody10(TenantResource resource, String name, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = resource;
        args[1] = name;
        args[2] = joinPoint;
        // Read-only transaction around a single tenant lookup by name.
        return (Tenant) aspect.manageRxInstanceTransaction(new TenantResource$AjcClosure9(args).linkClosureAndJoinPoint(69648));
    }

    static final Tenant get_aroundBody12(TenantResource resource, String name, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = resource;
            args[1] = name;
            args[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure11(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("get", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            // A refused check stops here before the transaction helper for get-by-name is reached.
            return (Tenant) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Tenant get_aroundBody14(TenantResource resource, String name, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = resource;
            args[1] = name;
            args[2] = joinPoint;
            // Traces get-by-name; on error the same wrapping sequence as the tenancy-info tracer
            // applies.
            return (Tenant) aspect.monitor(new TenantResource$AjcClosure13(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // The join point passed here carries the name argument, so error handling can see
            // which tenant was requested.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final Response post_aroundBody16(TenantResource resource, UriInfo uriInfo, Tenant tenant, JoinPoint joinPoint) {
        // The tenant is created before the URI is built, so a failed create throws before any
        // Location header is produced.
        resource.getTenantService().createTenant(tenant);
        // The Location is the request's absolute path plus the tenant's name, for example a POST
        // to .../rx/application/tenant with name acme gives .../rx/application/tenant/acme.
        URI uri = uriInfo.getAbsolutePathBuilder().path(tenant.getName()).build();
        // Response.created produces a 201 status with that URI as the Location header and no body.
        return Response.created(uri).build();
    }

    static final Response post_aroundBody18(TenantResource resource, UriInfo uriInfo, Tenant tenant, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = tenant;
        args[3] = joinPoint;
        // Write transaction, per readOnly = false, so the create commits or fails as one unit in
        // the transaction aspect.
        return (Response) aspect.manageRxInstanceTransaction(new TenantResource$AjcClosure17(args).linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody20(TenantResource resource, UriInfo uriInfo, Tenant tenant, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = tenant;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure19(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("post", UriInfo.class, Tenant.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            // Also allows operation in a server group and asks for the schema to be checked for
            // special access, as declared on post.
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody22(TenantResource resource, UriInfo uriInfo, Tenant tenant, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = tenant;
            args[3] = joinPoint;
            // Tracing covers the full create path, including access checks and the transaction.
            return (Response) aspect.monitor(new TenantResource$AjcClosure21(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void put_aroundBody24(TenantResource resource, String name, Tenant tenant, JoinPoint joinPoint) {
        // The path name selects the tenant and the body carries the new data; whether they must
        // agree is left to updateTenant.
        resource.getTenantService().updateTenant(name, tenant);
    }

    static final void put_aroundBody26(TenantResource resource, String name, Tenant tenant, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = name;
        args[2] = tenant;
        args[3] = joinPoint;
        // The update runs in a writable transaction; the void result means nothing is returned
        // from it.
        aspect.manageRxInstanceTransaction(new TenantResource$AjcClosure25(args).linkClosureAndJoinPoint(69648));
    }

    static final void put_aroundBody28(TenantResource resource, String name, Tenant tenant, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = name;
            args[2] = tenant;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure27(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("put", String.class, Tenant.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            // Uses the same Administrator, Application-licensed settings as post and delete.
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody30(TenantResource resource, String name, Tenant tenant, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = name;
            args[2] = tenant;
            args[3] = joinPoint;
            // Only a thrown error reaches the catch below, since put returns no value for tracing
            // to pass on.
            aspect.monitor(new TenantResource$AjcClosure29(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Errors are routed through the REST error advice, which can apply put's not-found
            // code to a missing tenant.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void delete_aroundBody32(TenantResource resource, String name, JoinPoint joinPoint) {
        // Deletes by name alone; a missing tenant is reported only through whatever the service
        // throws.
        resource.getTenantService().deleteTenant(name);
    }

    static final void delete_aroundBody34(TenantResource resource, String name, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = resource;
        args[1] = name;
        args[2] = joinPoint;
        // Writable transaction around the delete.
        aspect.manageRxInstanceTransaction(new TenantResource$AjcClosure33(args).linkClosureAndJoinPoint(69648));
    }

    static final void delete_aroundBody36(TenantResource resource, String name, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = resource;
            args[1] = name;
            args[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure35(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("delete", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            // Access refusal prevents the delete from reaching the transaction layer.
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void delete_aroundBody38(TenantResource resource, String name, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = resource;
            args[1] = name;
            args[2] = joinPoint;
            // Outermost layer for delete; every inner failure passes through the catch below.
            aspect.monitor(new TenantResource$AjcClosure37(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final TenantErrorDetails getErrorDetails_aroundBody40(TenantResource resource, String name, JoinPoint joinPoint) {
        // Innermost body returning the error details the service holds for the named tenant.
        return resource.getTenantService().getTenantErrorDetails(name);
    }

    static final TenantErrorDetails getErrorDetails_aroundBody42(TenantResource resource, String name, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = resource;
        args[1] = name;
        args[2] = joinPoint;
        // Read-only transaction for the error-details lookup.
        return (TenantErrorDetails) aspect.manageRxInstanceTransaction(new TenantResource$AjcClosure41(args).linkClosureAndJoinPoint(69648));
    }

    static final TenantErrorDetails getErrorDetails_aroundBody44(TenantResource resource, String name, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = resource;
            args[1] = name;
            args[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new TenantResource$AjcClosure43(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getErrorDetailsAccessAnnotation;
            if (annotation == null) {
                annotation = TenantResource.class.getDeclaredMethod("getErrorDetails", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getErrorDetailsAccessAnnotation = annotation;
            }
            // Passes getErrorDetails' own annotation, with server-group operation allowed and no
            // licensing level declared.
            return (TenantErrorDetails) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final TenantErrorDetails getErrorDetails_aroundBody46(TenantResource resource, String name, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = resource;
            args[1] = name;
            args[2] = joinPoint;
            // Traces the error-details call; unlike the other GET endpoints, no RxRestError
            // annotation is declared on getErrorDetails.
            return (TenantErrorDetails) aspect.monitor(new TenantResource$AjcClosure45(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initStaticParts() {
        // One Factory for the class builds every descriptor, labelled with the source file name
        // and this class.
        Factory factory = new Factory("TenantResource.java", TenantResource.class);
        // Each descriptor records the method name, declaring class, colon-separated parameter
        // types, colon-separated parameter names and return type; these strings must be kept in
        // step with the real method signatures.
        getInfoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.tenant.TenantResource",
                "", "", "", "java.util.Map"), 79);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.tenant.TenantResource",
                "java.lang.String", "name", "", "com.zaldetra.arsys.rx.services.tenant.domain.Tenant"), 111);
        // Two-parameter example of the format: types UriInfo and Tenant joined by a colon, and
        // names uriInfo and tenant joined the same way.
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.tenant.TenantResource",
                "javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.tenant.domain.Tenant", "uriInfo:tenant", "", "javax.ws.rs.core.Response"), 145);
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.tenant.TenantResource",
                "java.lang.String:com.zaldetra.arsys.rx.services.tenant.domain.Tenant", "name:tenant", "", "void"), 181);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.tenant.TenantResource",
                "java.lang.String", "name", "", "void"), 216);
        getErrorDetailsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getErrorDetails", "com.zaldetra.arsys.rx.application.tenant.TenantResource",
                "java.lang.String", "name", "", "com.zaldetra.arsys.rx.services.tenant.domain.TenantErrorDetails"), 250);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at each call site T is inferred as an unchecked type and
        // no throws clause is needed; the RuntimeException return type lets callers write throw
        // rethrow(x), although no value is ever returned.
        throw (T) thrown;
    }
}
