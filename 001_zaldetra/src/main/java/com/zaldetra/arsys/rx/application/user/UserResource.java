package com.zaldetra.arsys.rx.application.user;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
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
import com.zaldetra.arsys.rx.services.user.domain.User;
import com.zaldetra.arsys.rx.services.user.domain.UserModifyAllParameters;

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
 * Implementation of REST endpoints that supports all CRUD operations on users.
 */
@Path("rx/application/user")
public class UserResource implements RestfulResource {

    private static JoinPoint.StaticPart postStaticPart;
    private static Annotation postAccessAnnotation;
    private static JoinPoint.StaticPart putStaticPart;
    private static Annotation putAccessAnnotation;
    private static JoinPoint.StaticPart getStaticPart;
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart deleteStaticPart;
    private static Annotation deleteAccessAnnotation;
    private static JoinPoint.StaticPart modifyAllStaticPart;
    private static Annotation modifyAllAccessAnnotation;

    static {
        initStaticParts();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    public Response post(@Context final UriInfo uriInfo, final User user) {
        try {
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this, uriInfo, user);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = user;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure7(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("post", UriInfo.class, User.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @PUT
    @Path("{loginName}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = ApplicationErrorCode.USER_DEFINITION_NOT_FOUND_ERROR_CODE)
    public void put(@Context final UriInfo uriInfo, @PathParam("loginName") final String loginName, final User user) {
        try {
            JoinPoint joinPoint = Factory.makeJP(putStaticPart, this, this, new Object[]{uriInfo, loginName, user});
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = loginName;
            args[3] = user;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure15(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("put", UriInfo.class, String.class, User.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @GET
    @Path("{loginName}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = ApplicationErrorCode.USER_DEFINITION_NOT_FOUND_ERROR_CODE)
    public User get(@Context final UriInfo uriInfo, @PathParam("loginName") final String loginName) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, uriInfo, loginName);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = loginName;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure23(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("get", UriInfo.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (User) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @DELETE
    @Path("{loginName}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = ApplicationErrorCode.USER_DEFINITION_NOT_FOUND_ERROR_CODE)
    public void delete(@Context final UriInfo uriInfo, @PathParam("loginName") final String loginName) {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, uriInfo, loginName);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = loginName;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure31(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("delete", UriInfo.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @POST
    @Path("modifyall")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = ApplicationErrorCode.USER_DEFINITION_NOT_FOUND_ERROR_CODE)
    public Response post(@Context final UriInfo uriInfo, final UserModifyAllParameters userModifyAllParameters) {
        try {
            JoinPoint joinPoint = Factory.makeJP(modifyAllStaticPart, this, this, uriInfo, userModifyAllParameters);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = userModifyAllParameters;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure39(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = modifyAllAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("post", UriInfo.class, UserModifyAllParameters.class)
                        .getAnnotation(AccessControlledMethod.class);
                modifyAllAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody0(UserResource resource, UriInfo uriInfo, User user, JoinPoint joinPoint) {
        final String loginName = ServiceLocator.getUserService().createUser(user);
        final URI uri = uriInfo.getAbsolutePathBuilder().path(loginName).build();
        return Response.created(uri).build();
    }

    static final Response post_aroundBody2(UserResource resource, UriInfo uriInfo, User user, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = user;
        args[3] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new UserResource$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody4(UserResource resource, UriInfo uriInfo, User user, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = user;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure3(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("post", UriInfo.class, User.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody6(UserResource resource, UriInfo uriInfo, User user, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = user;
            args[3] = joinPoint;
            return (Response) aspect.monitor(new UserResource$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void put_aroundBody8(UserResource resource, UriInfo uriInfo, String loginName, User user,
            JoinPoint joinPoint) {
        ServiceLocator.getUserService().updateUser(user, loginName);
    }

    static final void put_aroundBody10(UserResource resource, UriInfo uriInfo, String loginName, User user,
            JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[5];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = loginName;
        args[3] = user;
        args[4] = joinPoint;
        aspect.manageRxInstanceTransaction(new UserResource$AjcClosure9(args).linkClosureAndJoinPoint(69648));
    }

    static final void put_aroundBody12(UserResource resource, UriInfo uriInfo, String loginName, User user,
            JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = loginName;
            args[3] = user;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure11(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("put", UriInfo.class, String.class, User.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody14(UserResource resource, UriInfo uriInfo, String loginName, User user,
            JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = loginName;
            args[3] = user;
            args[4] = joinPoint;
            aspect.monitor(new UserResource$AjcClosure13(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final User get_aroundBody16(UserResource resource, UriInfo uriInfo, String loginName, JoinPoint joinPoint) {
        return ServiceLocator.getUserService().getUser(loginName);
    }

    static final User get_aroundBody18(UserResource resource, UriInfo uriInfo, String loginName, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = loginName;
        args[3] = joinPoint;
        return (User) aspect.manageRxInstanceTransaction(new UserResource$AjcClosure17(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final User get_aroundBody20(UserResource resource, UriInfo uriInfo, String loginName, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = loginName;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure19(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("get", UriInfo.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (User) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final User get_aroundBody22(UserResource resource, UriInfo uriInfo, String loginName, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = loginName;
            args[3] = joinPoint;
            return (User) aspect.monitor(new UserResource$AjcClosure21(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void delete_aroundBody24(UserResource resource, UriInfo uriInfo, String loginName,
            JoinPoint joinPoint) {
        ServiceLocator.getUserService().deleteUser(loginName);
    }

    static final void delete_aroundBody26(UserResource resource, UriInfo uriInfo, String loginName,
            JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = loginName;
        args[3] = joinPoint;
        aspect.manageRxInstanceTransaction(new UserResource$AjcClosure25(args).linkClosureAndJoinPoint(69648));
    }

    static final void delete_aroundBody28(UserResource resource, UriInfo uriInfo, String loginName,
            JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = loginName;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure27(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("delete", UriInfo.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void delete_aroundBody30(UserResource resource, UriInfo uriInfo, String loginName,
            JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = loginName;
            args[3] = joinPoint;
            aspect.monitor(new UserResource$AjcClosure29(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final Response post_aroundBody32(UserResource resource, UriInfo uriInfo,
            UserModifyAllParameters userModifyAllParameters, JoinPoint joinPoint) {
        ServiceLocator.getUserService().modifyAll(userModifyAllParameters.getLoginsToModify(),
                userModifyAllParameters.getTargetUser());
        return Response.ok().build();
    }

    static final Response post_aroundBody34(UserResource resource, UriInfo uriInfo,
            UserModifyAllParameters userModifyAllParameters, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = userModifyAllParameters;
        args[3] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new UserResource$AjcClosure33(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody36(UserResource resource, UriInfo uriInfo,
            UserModifyAllParameters userModifyAllParameters, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = userModifyAllParameters;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new UserResource$AjcClosure35(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = modifyAllAccessAnnotation;
            if (annotation == null) {
                annotation = UserResource.class.getDeclaredMethod("post", UriInfo.class, UserModifyAllParameters.class)
                        .getAnnotation(AccessControlledMethod.class);
                modifyAllAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody38(UserResource resource, UriInfo uriInfo,
            UserModifyAllParameters userModifyAllParameters, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = userModifyAllParameters;
            args[3] = joinPoint;
            return (Response) aspect.monitor(new UserResource$AjcClosure37(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("UserResource.java", UserResource.class);
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.user.UserResource",
                "javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.user.domain.User", "uriInfo:user", "",
                "javax.ws.rs.core.Response"), 62);
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.user.UserResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:com.zaldetra.arsys.rx.services.user.domain.User",
                "uriInfo:loginName:user", "", "void"), 91);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.user.UserResource",
                "javax.ws.rs.core.UriInfo:java.lang.String", "uriInfo:loginName", "",
                "com.zaldetra.arsys.rx.services.user.domain.User"), 121);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.user.UserResource",
                "javax.ws.rs.core.UriInfo:java.lang.String", "uriInfo:loginName", "", "void"), 150);
        modifyAllStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.user.UserResource",
                "javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.user.domain.UserModifyAllParameters",
                "uriInfo:userModifyAllParameters", "", "javax.ws.rs.core.Response"), 178);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
