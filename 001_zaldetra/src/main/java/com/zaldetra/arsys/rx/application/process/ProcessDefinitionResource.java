package com.zaldetra.arsys.rx.application.process;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.process.ProcessService;
import com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.Collections;

import javax.validation.ConstraintViolationException;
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
import javax.ws.rs.QueryParam;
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
 * Implementation of REST endpoints that supports all CRUD operations on process
 * definitions.
 */
@Path("rx/application/process/processdefinition")
public class ProcessDefinitionResource implements RestfulResource {

    public static final String OVERRIDE_OPTIMISTIC_LOCK = "Override-Optimistic-Lock";

    private ProcessService processService;

    private static JoinPoint.StaticPart postStaticPart;
    private static Annotation postAccessAnnotation;
    private static JoinPoint.StaticPart putStaticPart;
    private static Annotation putAccessAnnotation;
    private static JoinPoint.StaticPart getStaticPart;
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart getInputParamsStaticPart;
    private static Annotation getInputParamsAccessAnnotation;
    private static JoinPoint.StaticPart getOutputParamsStaticPart;
    private static Annotation getOutputParamsAccessAnnotation;
    private static JoinPoint.StaticPart deleteStaticPart;
    private static Annotation deleteAccessAnnotation;

    static {
        initStaticParts();
    }

    private ProcessService getProcessService() {
        this.processService = ServiceLocator.getProcessService();
        return this.processService;
    }

    /**
     * Create the process definition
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
            @NotNull @Valid final ProcessDefinition processDefinition) {
        try {
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this,
                    new Object[] { asyncResponse, uriInfo, processDefinition });
            ProceedingJoinPoint proceedingJoinPoint = new PostClosure4(
                    new Object[] { this, asyncResponse, uriInfo, processDefinition, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, ProcessDefinition.class)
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
     * Update the process definition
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
    @RxRestError(notFoundErrorCode = 901)
    public void put(@Suspended final AsyncResponse asyncResponse, @PathParam("name") final String name,
            @NotNull @Valid final ProcessDefinition processDefinition, @Context final HttpHeaders headers) {
        try {
            JoinPoint joinPoint = Factory.makeJP(putStaticPart, this, this,
                    new Object[] { asyncResponse, name, processDefinition, headers });
            ProceedingJoinPoint proceedingJoinPoint = new PutClosure4(
                    new Object[] { this, asyncResponse, name, processDefinition, headers, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, ProcessDefinition.class,
                        HttpHeaders.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get the process definition for the given name, optionally in the given version
     */
    @GET
    @Path("{name}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin = true)
    @RxRestError(notFoundErrorCode = 901)
    public ProcessDefinition get(@PathParam("name") final String name, @QueryParam("version") final String version) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, name, version);
            ProceedingJoinPoint proceedingJoinPoint = new GetClosure4(
                    new Object[] { this, name, version, joinPoint }).linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class.getDeclaredMethod("get", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (ProcessDefinition) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get the input parameters of the process definition
     */
    @GET
    @Path("{name}/inputparams")
    @Produces(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin = true)
    @RxRestError(notFoundErrorCode = 901)
    public Response getInputParams(@PathParam("name") final String name) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getInputParamsStaticPart, this, this, name);
            ProceedingJoinPoint proceedingJoinPoint = new GetInputParamsClosure4(
                    new Object[] { this, name, joinPoint }).linkClosureAndJoinPoint(69648);
            Annotation annotation = getInputParamsAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class.getDeclaredMethod("getInputParams", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getInputParamsAccessAnnotation = annotation;
            }
            return (Response) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get the output parameters of the process definition
     */
    @GET
    @Path("{name}/outputparams")
    @Produces(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin = true)
    @RxRestError(notFoundErrorCode = 901)
    public Response getOutputParams(@PathParam("name") final String name) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getOutputParamsStaticPart, this, this, name);
            ProceedingJoinPoint proceedingJoinPoint = new GetOutputParamsClosure4(
                    new Object[] { this, name, joinPoint }).linkClosureAndJoinPoint(69648);
            Annotation annotation = getOutputParamsAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class.getDeclaredMethod("getOutputParams", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getOutputParamsAccessAnnotation = annotation;
            }
            return (Response) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Delete the process definition by its name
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
    @RxRestError(notFoundErrorCode = 901)
    public void delete(@Suspended final AsyncResponse asyncResponse, @PathParam("name") final String name) {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, asyncResponse, name);
            ProceedingJoinPoint proceedingJoinPoint = new DeleteClosure4(
                    new Object[] { this, asyncResponse, name, joinPoint }).linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class
                        .getDeclaredMethod("delete", AsyncResponse.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody0(ProcessDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, ProcessDefinition processDefinition, JoinPoint joinPoint) {
        resource.getProcessService().createProcessDefinition(processDefinition);
        final URI uri = uriInfo.getAbsolutePathBuilder().path(processDefinition.getName()).build();
        return Response.created(uri).build();
    }

    static final Response post_aroundBody2(ProcessDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, ProcessDefinition processDefinition, JoinPoint joinPoint) {
        return (Response) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new PostClosure1(
                new Object[] { resource, asyncResponse, uriInfo, processDefinition, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody4(ProcessDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, ProcessDefinition processDefinition, JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new PostClosure2(
                    new Object[] { resource, asyncResponse, uriInfo, processDefinition, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, ProcessDefinition.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody6(ProcessDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, ProcessDefinition processDefinition, JoinPoint joinPoint) {
        try {
            return (Response) ApiTracerAspect.aspectOf().monitor(new PostClosure3(
                    new Object[] { resource, asyncResponse, uriInfo, processDefinition, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void put_aroundBody8(ProcessDefinitionResource resource, AsyncResponse asyncResponse, String name,
            ProcessDefinition processDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        if (!Definition.areDefinitionNamesEquivalent(name, processDefinition.getName())) {
            throw new ConstraintViolationException("ProcessDefinition and the provided name are not same",
                    Collections.emptySet());
        }
        final boolean overrideOptimisticLock = headers.getRequestHeaders().containsKey(OVERRIDE_OPTIMISTIC_LOCK);
        resource.getProcessService().updateProcessDefinition(processDefinition, overrideOptimisticLock);
    }

    static final void put_aroundBody10(ProcessDefinitionResource resource, AsyncResponse asyncResponse, String name,
            ProcessDefinition processDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new PutClosure1(
                new Object[] { resource, asyncResponse, name, processDefinition, headers, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    static final void put_aroundBody12(ProcessDefinitionResource resource, AsyncResponse asyncResponse, String name,
            ProcessDefinition processDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new PutClosure2(
                    new Object[] { resource, asyncResponse, name, processDefinition, headers, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, ProcessDefinition.class,
                        HttpHeaders.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody14(ProcessDefinitionResource resource, AsyncResponse asyncResponse, String name,
            ProcessDefinition processDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        try {
            ApiTracerAspect.aspectOf().monitor(new PutClosure3(
                    new Object[] { resource, asyncResponse, name, processDefinition, headers, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final ProcessDefinition get_aroundBody16(ProcessDefinitionResource resource, String name, String version,
            JoinPoint joinPoint) {
        if (version == null) {
            return resource.getProcessService().getProcessDefinition(name);
        }
        return resource.getProcessService().getProcessDefinition(name, version);
    }

    static final ProcessDefinition get_aroundBody18(ProcessDefinitionResource resource, String name, String version,
            JoinPoint joinPoint) {
        return (ProcessDefinition) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new GetClosure1(
                new Object[] { resource, name, version, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    static final ProcessDefinition get_aroundBody20(ProcessDefinitionResource resource, String name, String version,
            JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new GetClosure2(
                    new Object[] { resource, name, version, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class.getDeclaredMethod("get", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (ProcessDefinition) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final ProcessDefinition get_aroundBody22(ProcessDefinitionResource resource, String name, String version,
            JoinPoint joinPoint) {
        try {
            return (ProcessDefinition) ApiTracerAspect.aspectOf().monitor(new GetClosure3(
                    new Object[] { resource, name, version, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final Response getInputParams_aroundBody24(ProcessDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        final ProcessDefinition processDefinition = resource.getProcessService().getProcessDefinition(name);
        return Response.ok(new ProcessDefinitionResourceClosure(resource, processDefinition.getInputParams())).build();
    }

    static final Response getInputParams_aroundBody26(ProcessDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        return (Response) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new GetInputParamsClosure1(
                new Object[] { resource, name, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    static final Response getInputParams_aroundBody28(ProcessDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new GetInputParamsClosure2(
                    new Object[] { resource, name, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getInputParamsAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class.getDeclaredMethod("getInputParams", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getInputParamsAccessAnnotation = annotation;
            }
            return (Response) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response getInputParams_aroundBody30(ProcessDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        try {
            return (Response) ApiTracerAspect.aspectOf().monitor(new GetInputParamsClosure3(
                    new Object[] { resource, name, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final Response getOutputParams_aroundBody32(ProcessDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        final ProcessDefinition processDefinition = resource.getProcessService().getProcessDefinition(name);
        return Response.ok(new ProcessDefinitionResourceClosure2(resource, processDefinition.getOutputParams())).build();
    }

    static final Response getOutputParams_aroundBody34(ProcessDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        return (Response) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new GetOutputParamsClosure1(
                new Object[] { resource, name, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    static final Response getOutputParams_aroundBody36(ProcessDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new GetOutputParamsClosure2(
                    new Object[] { resource, name, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getOutputParamsAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class.getDeclaredMethod("getOutputParams", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getOutputParamsAccessAnnotation = annotation;
            }
            return (Response) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response getOutputParams_aroundBody38(ProcessDefinitionResource resource, String name,
            JoinPoint joinPoint) {
        try {
            return (Response) ApiTracerAspect.aspectOf().monitor(new GetOutputParamsClosure3(
                    new Object[] { resource, name, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void delete_aroundBody40(ProcessDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        resource.getProcessService().deleteProcessDefinition(name);
    }

    static final void delete_aroundBody42(ProcessDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new DeleteClosure1(
                new Object[] { resource, asyncResponse, name, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    static final void delete_aroundBody44(ProcessDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new DeleteClosure2(
                    new Object[] { resource, asyncResponse, name, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessDefinitionResource.class
                        .getDeclaredMethod("delete", AsyncResponse.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void delete_aroundBody46(ProcessDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        try {
            ApiTracerAspect.aspectOf().monitor(new DeleteClosure3(
                    new Object[] { resource, asyncResponse, name, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProcessDefinitionResource.java", ProcessDefinitionResource.class);
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.process.ProcessDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition",
                "asyncResponse:uriInfo:processDefinition", "", "javax.ws.rs.core.Response"), 86);
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.process.ProcessDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String:com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition:javax.ws.rs.core.HttpHeaders",
                "asyncResponse:name:processDefinition:headers", "", "void"), 121);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.process.ProcessDefinitionResource",
                "java.lang.String:java.lang.String",
                "name:version", "", "com.zaldetra.arsys.rx.services.process.domain.ProcessDefinition"), 152);
        getInputParamsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getInputParams", "com.zaldetra.arsys.rx.application.process.ProcessDefinitionResource",
                "java.lang.String",
                "name", "", "javax.ws.rs.core.Response"), 179);
        getOutputParamsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getOutputParams", "com.zaldetra.arsys.rx.application.process.ProcessDefinitionResource",
                "java.lang.String",
                "name", "", "javax.ws.rs.core.Response"), 206);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.process.ProcessDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String",
                "asyncResponse:name", "", "void"), 237);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
