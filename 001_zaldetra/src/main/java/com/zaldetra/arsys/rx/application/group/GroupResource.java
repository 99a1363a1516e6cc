package com.zaldetra.arsys.rx.application.group;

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
import com.zaldetra.arsys.rx.services.group.domain.Group;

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
 * Implementation of REST endpoints that supports all CRUD operations on groups.
 */
@Path("rx/application/group")
public class GroupResource implements RestfulResource {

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
    public Response post(@Context final UriInfo uriInfo, final Group group) {
        try {
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this, uriInfo, group);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = group;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new GroupResource$AjcClosure7(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = GroupResource.class.getDeclaredMethod("post", UriInfo.class, Group.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @PUT
    @Path("{groupName}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = ApplicationErrorCode.GROUP_DEFINITION_NOT_FOUND_ERROR_CODE)
    public void put(@Context final UriInfo uriInfo, @PathParam("groupName") final String groupName, final Group group) {
        try {
            JoinPoint joinPoint = Factory.makeJP(putStaticPart, this, this, new Object[]{uriInfo, groupName, group});
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = groupName;
            args[3] = group;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new GroupResource$AjcClosure15(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = GroupResource.class.getDeclaredMethod("put", UriInfo.class, String.class, Group.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @GET
    @Path("{groupName}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = ApplicationErrorCode.GROUP_DEFINITION_NOT_FOUND_ERROR_CODE)
    public Group get(@Context final UriInfo uriInfo, @PathParam("groupName") final String groupName) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, uriInfo, groupName);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = groupName;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new GroupResource$AjcClosure23(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = GroupResource.class.getDeclaredMethod("get", UriInfo.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (Group) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @DELETE
    @Path("{groupName}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
        allowOperationInServerGroup = true, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = ApplicationErrorCode.GROUP_DEFINITION_NOT_FOUND_ERROR_CODE)
    public void delete(@Context final UriInfo uriInfo, @PathParam("groupName") final String groupName) {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, uriInfo, groupName);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = groupName;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new GroupResource$AjcClosure31(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = GroupResource.class.getDeclaredMethod("delete", UriInfo.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody0(GroupResource resource, UriInfo uriInfo, Group group, JoinPoint joinPoint) {
        ServiceLocator.getGroupService().createGroup(group);
        final URI uri = uriInfo.getAbsolutePathBuilder().path(group.getGroupName()).build();
        return Response.created(uri).build();
    }

    static final Response post_aroundBody2(GroupResource resource, UriInfo uriInfo, Group group, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = group;
        args[3] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new GroupResource$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody4(GroupResource resource, UriInfo uriInfo, Group group, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = group;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new GroupResource$AjcClosure3(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = GroupResource.class.getDeclaredMethod("post", UriInfo.class, Group.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody6(GroupResource resource, UriInfo uriInfo, Group group, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = group;
            args[3] = joinPoint;
            return (Response) aspect.monitor(new GroupResource$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void put_aroundBody8(GroupResource resource, UriInfo uriInfo, String groupName, Group group,
            JoinPoint joinPoint) {
        ServiceLocator.getGroupService().updateGroup(group, groupName);
    }

    static final void put_aroundBody10(GroupResource resource, UriInfo uriInfo, String groupName, Group group,
            JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[5];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = groupName;
        args[3] = group;
        args[4] = joinPoint;
        aspect.manageRxInstanceTransaction(new GroupResource$AjcClosure9(args).linkClosureAndJoinPoint(69648));
    }

    static final void put_aroundBody12(GroupResource resource, UriInfo uriInfo, String groupName, Group group,
            JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = groupName;
            args[3] = group;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new GroupResource$AjcClosure11(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = GroupResource.class.getDeclaredMethod("put", UriInfo.class, String.class, Group.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody14(GroupResource resource, UriInfo uriInfo, String groupName, Group group,
            JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = groupName;
            args[3] = group;
            args[4] = joinPoint;
            aspect.monitor(new GroupResource$AjcClosure13(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final Group get_aroundBody16(GroupResource resource, UriInfo uriInfo, String groupName, JoinPoint joinPoint) {
        return ServiceLocator.getGroupService().getGroup(groupName);
    }

    static final Group get_aroundBody18(GroupResource resource, UriInfo uriInfo, String groupName, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = groupName;
        args[3] = joinPoint;
        return (Group) aspect.manageRxInstanceTransaction(new GroupResource$AjcClosure17(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final Group get_aroundBody20(GroupResource resource, UriInfo uriInfo, String groupName, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = groupName;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new GroupResource$AjcClosure19(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = GroupResource.class.getDeclaredMethod("get", UriInfo.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (Group) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Group get_aroundBody22(GroupResource resource, UriInfo uriInfo, String groupName, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = groupName;
            args[3] = joinPoint;
            return (Group) aspect.monitor(new GroupResource$AjcClosure21(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void delete_aroundBody24(GroupResource resource, UriInfo uriInfo, String groupName,
            JoinPoint joinPoint) {
        ServiceLocator.getGroupService().deleteGroup(groupName);
    }

    static final void delete_aroundBody26(GroupResource resource, UriInfo uriInfo, String groupName,
            JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = groupName;
        args[3] = joinPoint;
        aspect.manageRxInstanceTransaction(new GroupResource$AjcClosure25(args).linkClosureAndJoinPoint(69648));
    }

    static final void delete_aroundBody28(GroupResource resource, UriInfo uriInfo, String groupName,
            JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = groupName;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new GroupResource$AjcClosure27(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = GroupResource.class.getDeclaredMethod("delete", UriInfo.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void delete_aroundBody30(GroupResource resource, UriInfo uriInfo, String groupName,
            JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = groupName;
            args[3] = joinPoint;
            aspect.monitor(new GroupResource$AjcClosure29(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GroupResource.java", GroupResource.class);
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.group.GroupResource",
                "javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.group.domain.Group", "uriInfo:group", "",
                "javax.ws.rs.core.Response"), 59);
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.group.GroupResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:com.zaldetra.arsys.rx.services.group.domain.Group",
                "uriInfo:groupName:group", "", "void"), 88);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.group.GroupResource",
                "javax.ws.rs.core.UriInfo:java.lang.String", "uriInfo:groupName", "",
                "com.zaldetra.arsys.rx.services.group.domain.Group"), 118);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.group.GroupResource",
                "javax.ws.rs.core.UriInfo:java.lang.String", "uriInfo:groupName", "", "void"), 147);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
