package com.zaldetra.arsys.rx.application.namedlist;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.namedlist.NamedListService;
import com.zaldetra.arsys.rx.services.namedlist.domain.NamedListDefinition;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.Collections;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implementation of REST endpoints that supports all CRUD operations on named list
 * definitions.
 */
@Path("rx/application/namedlist/namedlistdefinition")
public class NamedListDefinitionResource implements RestfulResource {

    public static final String OVERRIDE_OPTIMISTIC_LOCK = "Override-Optimistic-Lock";

    private NamedListService namedListService;

    private static JoinPoint.StaticPart postStaticPart;
    private static Annotation postAccessAnnotation;
    private static JoinPoint.StaticPart putStaticPart;
    private static Annotation putAccessAnnotation;
    private static JoinPoint.StaticPart deleteStaticPart;
    private static Annotation deleteAccessAnnotation;
    private static JoinPoint.StaticPart getStaticPart;
    private static Annotation getAccessAnnotation;

    static {
        initStaticParts();
    }

    private NamedListService getNamedListService() {
        this.namedListService = ServiceLocator.getNamedListService();
        return this.namedListService;
    }

    /**
     * Create the named list definition
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(
        authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
        promoteStructAdmin = true,
        checkOverlayAccess = true,
        designCall = true)
    public Response post(@Suspended final AsyncResponse asyncResponse, @Context final UriInfo uriInfo,
            @NotNull @Valid final NamedListDefinition namedListDefinition) {
        try {
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this,
                    new Object[] { asyncResponse, uriInfo, namedListDefinition });
            ProceedingJoinPoint proceedingJoinPoint = new NamedListDefinitionResource$AjcClosure7(
                    new Object[] { this, asyncResponse, uriInfo, namedListDefinition, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = NamedListDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, NamedListDefinition.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Update the named list definition
     */
    @PUT
    @Path("{name}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(
        authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
        promoteStructAdmin = true,
        checkOverlayAccess = true,
        designCall = true)
    @RxRestError(notFoundErrorCode = 320)
    public void put(@Suspended final AsyncResponse asyncResponse, @PathParam("name") final String name,
            @NotNull @Valid final NamedListDefinition namedListDefinition, @Context final HttpHeaders headers) {
        try {
            JoinPoint joinPoint = Factory.makeJP(putStaticPart, this, this,
                    new Object[] { asyncResponse, name, namedListDefinition, headers });
            ProceedingJoinPoint proceedingJoinPoint = new NamedListDefinitionResource$AjcClosure15(
                    new Object[] { this, asyncResponse, name, namedListDefinition, headers, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = NamedListDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, NamedListDefinition.class,
                        HttpHeaders.class).getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Delete the named list definition by its name
     */
    @DELETE
    @Path("{name}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(
        authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
        promoteStructAdmin = true,
        checkOverlayAccess = true,
        designCall = true)
    @RxRestError(notFoundErrorCode = 320)
    public void delete(@Suspended final AsyncResponse asyncResponse, @PathParam("name") final String name) {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, asyncResponse, name);
            ProceedingJoinPoint proceedingJoinPoint = new NamedListDefinitionResource$AjcClosure23(
                    new Object[] { this, asyncResponse, name, joinPoint }).linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = NamedListDefinitionResource.class
                        .getDeclaredMethod("delete", AsyncResponse.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get the named list definition for the given name
     */
    @GET
    @Path("{name}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin = true)
    @RxRestError(notFoundErrorCode = 320)
    public NamedListDefinition get(@PathParam("name") final String name) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, name);
            ProceedingJoinPoint proceedingJoinPoint = new NamedListDefinitionResource$AjcClosure31(
                    new Object[] { this, name, joinPoint }).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = NamedListDefinitionResource.class.getDeclaredMethod("get", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (NamedListDefinition) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody0(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, NamedListDefinition namedListDefinition, JoinPoint joinPoint) {
        resource.getNamedListService().createNamedListDefinition(namedListDefinition);
        final URI uri = uriInfo.getAbsolutePathBuilder().path(namedListDefinition.getName()).build();
        return Response.created(uri).build();
    }

    static final Response post_aroundBody2(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, NamedListDefinition namedListDefinition, JoinPoint joinPoint) {
        return (Response) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(
                new NamedListDefinitionResource$AjcClosure1(
                new Object[] { resource, asyncResponse, uriInfo, namedListDefinition, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody4(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, NamedListDefinition namedListDefinition, JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new NamedListDefinitionResource$AjcClosure3(
                    new Object[] { resource, asyncResponse, uriInfo, namedListDefinition, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = NamedListDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, NamedListDefinition.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody6(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, NamedListDefinition namedListDefinition, JoinPoint joinPoint) {
        try {
            return (Response) ApiTracerAspect.aspectOf().monitor(new NamedListDefinitionResource$AjcClosure5(
                    new Object[] { resource, asyncResponse, uriInfo, namedListDefinition, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void put_aroundBody8(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            String name, NamedListDefinition namedListDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        if (!Definition.areDefinitionNamesEquivalent(name, namedListDefinition.getName())) {
            throw new RxConstraintViolationException(12068, Collections.emptySet(), new Object[0]);
        }
        final boolean overrideOptimisticLock = headers.getRequestHeaders().containsKey(OVERRIDE_OPTIMISTIC_LOCK);
        resource.getNamedListService().updateNamedListDefinition(namedListDefinition, overrideOptimisticLock);
    }

    static final void put_aroundBody10(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            String name, NamedListDefinition namedListDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new NamedListDefinitionResource$AjcClosure9(
                new Object[] { resource, asyncResponse, name, namedListDefinition, headers, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    static final void put_aroundBody12(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            String name, NamedListDefinition namedListDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new NamedListDefinitionResource$AjcClosure11(
                    new Object[] { resource, asyncResponse, name, namedListDefinition, headers, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = NamedListDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, NamedListDefinition.class,
                        HttpHeaders.class).getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody14(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            String name, NamedListDefinition namedListDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        try {
            ApiTracerAspect.aspectOf().monitor(new NamedListDefinitionResource$AjcClosure13(
                    new Object[] { resource, asyncResponse, name, namedListDefinition, headers, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void delete_aroundBody16(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            String name, JoinPoint joinPoint) {
        resource.getNamedListService().deleteNamedListDefinition(name);
    }

    static final void delete_aroundBody18(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            String name, JoinPoint joinPoint) {
        TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new NamedListDefinitionResource$AjcClosure17(
                new Object[] { resource, asyncResponse, name, joinPoint }).linkClosureAndJoinPoint(69648));
    }

    static final void delete_aroundBody20(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            String name, JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new NamedListDefinitionResource$AjcClosure19(
                    new Object[] { resource, asyncResponse, name, joinPoint }).linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = NamedListDefinitionResource.class
                        .getDeclaredMethod("delete", AsyncResponse.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void delete_aroundBody22(NamedListDefinitionResource resource, AsyncResponse asyncResponse,
            String name, JoinPoint joinPoint) {
        try {
            ApiTracerAspect.aspectOf().monitor(new NamedListDefinitionResource$AjcClosure21(
                    new Object[] { resource, asyncResponse, name, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final NamedListDefinition get_aroundBody24(NamedListDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        return resource.getNamedListService().getNamedListDefinition(name);
    }

    static final NamedListDefinition get_aroundBody26(NamedListDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        return (NamedListDefinition) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(
                new NamedListDefinitionResource$AjcClosure25(new Object[] { resource, name, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    static final NamedListDefinition get_aroundBody28(NamedListDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new NamedListDefinitionResource$AjcClosure27(
                    new Object[] { resource, name, joinPoint }).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = NamedListDefinitionResource.class.getDeclaredMethod("get", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (NamedListDefinition) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final NamedListDefinition get_aroundBody30(NamedListDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        try {
            return (NamedListDefinition) ApiTracerAspect.aspectOf().monitor(
                new NamedListDefinitionResource$AjcClosure29(
                    new Object[] { resource, name, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("NamedListDefinitionResource.java", NamedListDefinitionResource.class);
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.namedlist.NamedListDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.namedlist.domain.NamedListDefinition",
                "asyncResponse:uriInfo:namedListDefinition", "", "javax.ws.rs.core.Response"), 81);
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.namedlist.NamedListDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String:com.zaldetra.arsys.rx.services.namedlist.domain.NamedListDefinition:javax.ws.rs.core.HttpHeaders",
                "asyncResponse:name:namedListDefinition:headers", "", "void"), 116);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.namedlist.NamedListDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String", "asyncResponse:name", "", "void"), 150);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.namedlist.NamedListDefinitionResource",
                "java.lang.String", "name", "", "com.zaldetra.arsys.rx.services.namedlist.domain.NamedListDefinition"), 177);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
