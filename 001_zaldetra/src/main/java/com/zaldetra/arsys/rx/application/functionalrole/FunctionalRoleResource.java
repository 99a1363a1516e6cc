package com.zaldetra.arsys.rx.application.functionalrole;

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
import com.zaldetra.arsys.rx.services.functionalrole.domain.FunctionalRole;

import java.lang.annotation.Annotation;
import java.net.URI;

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

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implementation of REST endpoints that supports all CRUD operations on functional roles.
 */
@Path("rx/application/functionalrole")
public class FunctionalRoleResource implements RestfulResource {

    private static JoinPoint.StaticPart postStaticPart;
    private static Annotation postAccessAnnotation;
    private static JoinPoint.StaticPart putStaticPart;
    private static Annotation putAccessAnnotation;
    private static JoinPoint.StaticPart getStaticPart;
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart deleteStaticPart;
    private static Annotation deleteAccessAnnotation;

    static {
        initStaticParts();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    public Response post(@Context final UriInfo uriInfo, final FunctionalRole functionalRole) {
        try {
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this, uriInfo, functionalRole);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = functionalRole;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleResource$AjcClosure7(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = FunctionalRoleResource.class.getDeclaredMethod("post", UriInfo.class, FunctionalRole.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @PUT
    @Path("{roleGuid}/{tenantGuid}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 1)
    public void put(@Context final UriInfo uriInfo, @PathParam("roleGuid") final String roleGuid,
            @PathParam("tenantGuid") final String tenantGuid, final FunctionalRole functionalRole) {
        try {
            JoinPoint joinPoint = Factory.makeJP(putStaticPart, this, this,
                    new Object[]{uriInfo, roleGuid, tenantGuid, functionalRole});
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = roleGuid;
            args[3] = tenantGuid;
            args[4] = functionalRole;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleResource$AjcClosure15(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = FunctionalRoleResource.class
                        .getDeclaredMethod("put", UriInfo.class, String.class, String.class, FunctionalRole.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @GET
    @Path("{roleName}/{tenantGuid}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 1)
    public FunctionalRole get(@Context final UriInfo uriInfo, @PathParam("roleName") final String roleName,
            @PathParam("tenantGuid") final String tenantGuid) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, new Object[]{uriInfo, roleName, tenantGuid});
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = roleName;
            args[3] = tenantGuid;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleResource$AjcClosure23(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = FunctionalRoleResource.class.getDeclaredMethod("get", UriInfo.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (FunctionalRole) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @DELETE
    @Path("{roleName}/{tenantGuid}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 1)
    public void delete(@Context final UriInfo uriInfo, @PathParam("roleName") final String roleName,
            @PathParam("tenantGuid") final String tenantGuid) {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this,
                    new Object[]{uriInfo, roleName, tenantGuid});
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = roleName;
            args[3] = tenantGuid;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleResource$AjcClosure31(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = FunctionalRoleResource.class.getDeclaredMethod("delete", UriInfo.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody0(FunctionalRoleResource resource, UriInfo uriInfo,
            FunctionalRole functionalRole, JoinPoint joinPoint) {
        ServiceLocator.getFunctionalRoleService().createFunctionalRole(functionalRole);
        final URI uri = uriInfo.getAbsolutePathBuilder().path(functionalRole.getName()).path(functionalRole.getTenantGuid()).build();
        return Response.created(uri).build();
    }

    static final Response post_aroundBody2(FunctionalRoleResource resource, UriInfo uriInfo,
            FunctionalRole functionalRole, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = functionalRole;
        args[3] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new FunctionalRoleResource$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody4(FunctionalRoleResource resource, UriInfo uriInfo,
            FunctionalRole functionalRole, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = functionalRole;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleResource$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = FunctionalRoleResource.class.getDeclaredMethod("post", UriInfo.class, FunctionalRole.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody6(FunctionalRoleResource resource, UriInfo uriInfo,
            FunctionalRole functionalRole, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = functionalRole;
            args[3] = joinPoint;
            return (Response) aspect.monitor(new FunctionalRoleResource$AjcClosure5(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void put_aroundBody8(FunctionalRoleResource resource, UriInfo uriInfo, String roleGuid,
            String tenantGuid, FunctionalRole functionalRole, JoinPoint joinPoint) {
        ServiceLocator.getFunctionalRoleService().updateFunctionalRole(functionalRole, roleGuid, tenantGuid);
    }

    static final void put_aroundBody10(FunctionalRoleResource resource, UriInfo uriInfo, String roleGuid,
            String tenantGuid, FunctionalRole functionalRole, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[6];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = roleGuid;
        args[3] = tenantGuid;
        args[4] = functionalRole;
        args[5] = joinPoint;
        aspect.manageRxInstanceTransaction(new FunctionalRoleResource$AjcClosure9(args).linkClosureAndJoinPoint(69648));
    }

    static final void put_aroundBody12(FunctionalRoleResource resource, UriInfo uriInfo, String roleGuid,
            String tenantGuid, FunctionalRole functionalRole, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = roleGuid;
            args[3] = tenantGuid;
            args[4] = functionalRole;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleResource$AjcClosure11(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = FunctionalRoleResource.class
                        .getDeclaredMethod("put", UriInfo.class, String.class, String.class, FunctionalRole.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody14(FunctionalRoleResource resource, UriInfo uriInfo, String roleGuid,
            String tenantGuid, FunctionalRole functionalRole, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = roleGuid;
            args[3] = tenantGuid;
            args[4] = functionalRole;
            args[5] = joinPoint;
            aspect.monitor(new FunctionalRoleResource$AjcClosure13(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final FunctionalRole get_aroundBody16(FunctionalRoleResource resource, UriInfo uriInfo, String roleName,
            String tenantGuid, JoinPoint joinPoint) {
        return ServiceLocator.getFunctionalRoleService().getFunctionalRole(roleName, tenantGuid);
    }

    static final FunctionalRole get_aroundBody18(FunctionalRoleResource resource, UriInfo uriInfo, String roleName,
            String tenantGuid, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[5];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = roleName;
        args[3] = tenantGuid;
        args[4] = joinPoint;
        return (FunctionalRole) aspect.manageRxInstanceTransaction(new FunctionalRoleResource$AjcClosure17(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final FunctionalRole get_aroundBody20(FunctionalRoleResource resource, UriInfo uriInfo, String roleName,
            String tenantGuid, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = roleName;
            args[3] = tenantGuid;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleResource$AjcClosure19(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = FunctionalRoleResource.class.getDeclaredMethod("get", UriInfo.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (FunctionalRole) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final FunctionalRole get_aroundBody22(FunctionalRoleResource resource, UriInfo uriInfo, String roleName,
            String tenantGuid, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = roleName;
            args[3] = tenantGuid;
            args[4] = joinPoint;
            return (FunctionalRole) aspect.monitor(new FunctionalRoleResource$AjcClosure21(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void delete_aroundBody24(FunctionalRoleResource resource, UriInfo uriInfo, String roleName,
            String tenantGuid, JoinPoint joinPoint) {
        ServiceLocator.getFunctionalRoleService().deleteFunctionalRole(roleName, tenantGuid);
    }

    static final void delete_aroundBody26(FunctionalRoleResource resource, UriInfo uriInfo, String roleName,
            String tenantGuid, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[5];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = roleName;
        args[3] = tenantGuid;
        args[4] = joinPoint;
        aspect.manageRxInstanceTransaction(new FunctionalRoleResource$AjcClosure25(args).linkClosureAndJoinPoint(69648));
    }

    static final void delete_aroundBody28(FunctionalRoleResource resource, UriInfo uriInfo, String roleName,
            String tenantGuid, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = roleName;
            args[3] = tenantGuid;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleResource$AjcClosure27(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = FunctionalRoleResource.class.getDeclaredMethod("delete", UriInfo.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void delete_aroundBody30(FunctionalRoleResource resource, UriInfo uriInfo, String roleName,
            String tenantGuid, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = roleName;
            args[3] = tenantGuid;
            args[4] = joinPoint;
            aspect.monitor(new FunctionalRoleResource$AjcClosure29(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FunctionalRoleResource.java", FunctionalRoleResource.class);
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.functionalrole.FunctionalRoleResource",
                "javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.functionalrole.domain.FunctionalRole",
                "uriInfo:functionalRole", "", "javax.ws.rs.core.Response"), 59);
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.functionalrole.FunctionalRoleResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String:com.zaldetra.arsys.rx.services.functionalrole.domain.FunctionalRole",
                "uriInfo:roleGuid:tenantGuid:functionalRole", "", "void"), 89);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.functionalrole.FunctionalRoleResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String", "uriInfo:roleName:tenantGuid", "",
                "com.zaldetra.arsys.rx.services.functionalrole.domain.FunctionalRole"), 124);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.functionalrole.FunctionalRoleResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String", "uriInfo:roleName:tenantGuid", "",
                "void"), 156);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
