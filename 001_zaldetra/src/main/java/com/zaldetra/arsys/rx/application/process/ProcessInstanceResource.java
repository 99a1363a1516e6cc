/*
 * Serves three read-only REST endpoints that look up a process instance, its output variables, or
 * one parameter's attachment through ProcessService, with each call passing through a fixed stack
 * of aspects. Each public method builds a join point from a static part set up at class load,
 * wraps its arguments in a closure and hands it to DesignCallAspect. The static body methods each
 * apply one more layer around a further closure: API tracing with REST error wrapping, then access
 * control, then the instance transaction, and finally the service call. The access annotations are
 * looked up by reflection once and cached in static fields that the public methods and the
 * access-control bodies share.
 */
package com.zaldetra.arsys.rx.application.process;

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
import com.zaldetra.arsys.rx.services.process.ProcessService;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.io.FileUtils;
import org.apache.tika.Tika;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.transaction.annotation.Isolation;

@Path("rx/application/process/processinstance")
public class ProcessInstanceResource implements RestfulResource {
    /**
     * Holds the last service returned by ServiceLocator; it is overwritten on every
     * getProcessService call, and the bodies always go through that getter rather than reading the
     * field.
     */
    private ProcessService processService;

    /**
     * Each endpoint has one static join-point part and one cached AccessControlledMethod
     * annotation; the parts are filled by initStaticParts, while the annotations stay null until
     * first use.
     */
    private static JoinPoint.StaticPart getStaticPart;
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart getProcessOutputStaticPart;
    private static Annotation getProcessOutputAccessAnnotation;
    private static JoinPoint.StaticPart getAttachmentStaticPart;
    private static Annotation getAttachmentAccessAnnotation;

    static {
        // This must run before any request, because every public method passes one of these static
        // parts to Factory.makeJP.
        initStaticParts();
    }

    /**
     * Looks the service up again on each call instead of keeping the first result.
     */
    private ProcessService getProcessService() {
        processService = ServiceLocator.getProcessService();
        return processService;
    }

    /**
     * Returns the process instance named by definition and id as JSON, requiring only a valid
     * user.
     */
    @GET
    @Path("/{processDefinitionName}/{processInstanceId}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = { Exception.class })
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxRestError(notFoundErrorCode = 909)
    public ProcessInstance get(final @PathParam("processDefinitionName") String processDefinitionName,
            final @PathParam("processInstanceId") String processInstanceId) {
        try {
            // The resource is recorded as both the executing object and the target, followed by
            // the two path arguments in declaration order.
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, processDefinitionName, processInstanceId);
            // The closure's array carries the resource, both arguments and the join point, so the
            // aspect can proceed into the inner layers without reaching back into this method.
            ProceedingJoinPoint proceedingJoinPoint = new ProcessInstanceResource$AjcClosure7(
                    new Object[] { this, processDefinitionName, processInstanceId, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            // The annotation is read by reflection only while the cache is null; the
            // access-control body for the same endpoint reads and fills the same field, so
            // whichever runs first populates it.
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessInstanceResource.class.getDeclaredMethod("get", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            // DesignCallAspect is the outermost layer and receives the access annotation along
            // with the closure to proceed.
            return (ProcessInstance) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            // Declared as a throw so the compiler treats this path as ending, while rethrow itself
            // passes the original throwable on unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the process instance's output variables as a map rendered to JSON, with the same
     * access and transaction settings as get.
     */
    @GET
    @Path("/{processDefinitionName}/{processInstanceId}/processOutputVariables")
    @Produces(MediaType.APPLICATION_JSON)
    @RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = { Exception.class })
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxRestError(notFoundErrorCode = 909)
    public Map<String, Object> getProcessOutput(final @PathParam("processDefinitionName") String processDefinitionName,
            final @PathParam("processInstanceId") String processInstanceId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getProcessOutputStaticPart, this, this, processDefinitionName,
                    processInstanceId);
            ProceedingJoinPoint proceedingJoinPoint = new ProcessInstanceResource$AjcClosure15(
                    new Object[] { this, processDefinitionName, processInstanceId, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getProcessOutputAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessInstanceResource.class
                        .getDeclaredMethod("getProcessOutput", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getProcessOutputAccessAnnotation = annotation;
            }
            return (Map<String, Object>) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @GET
    @Path("/attachment/{processDefinitionName}/{processInstanceId}/{paramterId}")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    @RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = { Exception.class })
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxRestError(notFoundErrorCode = 909)
    public Response get(final @Context UriInfo uriInfo,
            final @PathParam("processDefinitionName") String processDefinitionName,
            final @PathParam("processInstanceId") String processInstanceId,
            final @PathParam("paramterId") String paramterId) {
        try {
            // With four arguments the join point takes them as one Object array, in the same order
            // as the method's parameters.
            JoinPoint joinPoint = Factory.makeJP(getAttachmentStaticPart, this, this,
                    new Object[] { uriInfo, processDefinitionName, processInstanceId, paramterId });
            ProceedingJoinPoint proceedingJoinPoint = new ProcessInstanceResource$AjcClosure23(
                    new Object[] { this, uriInfo, processDefinitionName, processInstanceId, paramterId,
                    joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAttachmentAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessInstanceResource.class
                        .getDeclaredMethod("get", UriInfo.class, String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAttachmentAccessAnnotation = annotation;
            }
            return (Response) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tika's name-based detect looks only at the file name, not at the bytes, and yields
     * application/octet-stream when the name matches no known type, so the initial default
     * assigned above is always replaced.
     */
    private String getMediaType(String fileName) {
        String mediaType = MediaType.APPLICATION_OCTET_STREAM;
        Tika tika = new Tika();
        mediaType = tika.detect(fileName);
        return mediaType;
    }

    /**
     * Innermost layer for get: the service takes the instance id first and the definition name
     * second, the reverse of the REST path order.
     */
    static final ProcessInstance get_aroundBody0(ProcessInstanceResource resource, String processDefinitionName,
            String processInstanceId, JoinPoint joinPoint) {
        return resource.getProcessService().getProcessInstance(processInstanceId, processDefinitionName);
    }

    /**
     * Runs the inner closure inside the read-only instance transaction managed by
     * TransactionMangerAspect.
     */
    static final ProcessInstance get_aroundBody2(ProcessInstanceResource resource, String processDefinitionName,
            String processInstanceId, JoinPoint joinPoint) {
        return (ProcessInstance) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
                new ProcessInstanceResource$AjcClosure1(
                new Object[] { resource, processDefinitionName, processInstanceId, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Applies the access check; it looks up the same annotation as the public get and stores it in
     * the same cache.
     */
    static final ProcessInstance get_aroundBody4(ProcessInstanceResource resource, String processDefinitionName,
            String processInstanceId, JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new ProcessInstanceResource$AjcClosure3(
                    new Object[] { resource, processDefinitionName, processInstanceId, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessInstanceResource.class.getDeclaredMethod("get", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (ProcessInstance) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Traces the call, and on any failure lets RestErrorAspect translate the throwable; if that
     * advice returns instead of throwing, the original throwable is rethrown as is.
     */
    static final ProcessInstance get_aroundBody6(ProcessInstanceResource resource, String processDefinitionName,
            String processInstanceId, JoinPoint joinPoint) {
        try {
            return (ProcessInstance) ApiTracerAspect.aspectOf().monitor(new ProcessInstanceResource$AjcClosure5(
                    new Object[] { resource, processDefinitionName, processInstanceId, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    /**
     * Innermost layer for getProcessOutput, again passing the instance id before the definition
     * name.
     */
    static final Map<String, Object> getProcessOutput_aroundBody8(ProcessInstanceResource resource,
            String processDefinitionName, String processInstanceId, JoinPoint joinPoint) {
        return resource.getProcessService().getProcessInstanceOutputByParamName(processInstanceId,
                processDefinitionName);
    }

    /**
     * Wraps the output lookup in the managed instance transaction.
     */
    static final Map<String, Object> getProcessOutput_aroundBody10(ProcessInstanceResource resource,
            String processDefinitionName, String processInstanceId, JoinPoint joinPoint) {
        return (Map<String, Object>) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
                new ProcessInstanceResource$AjcClosure9(
                new Object[] { resource, processDefinitionName, processInstanceId, joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for getProcessOutput, sharing the annotation cache with the public
     * method.
     */
    static final Map<String, Object> getProcessOutput_aroundBody12(ProcessInstanceResource resource,
            String processDefinitionName, String processInstanceId, JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new ProcessInstanceResource$AjcClosure11(
                    new Object[] { resource, processDefinitionName, processInstanceId, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getProcessOutputAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessInstanceResource.class
                        .getDeclaredMethod("getProcessOutput", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getProcessOutputAccessAnnotation = annotation;
            }
            return (Map<String, Object>) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracing and error-translation layer for getProcessOutput, with the same fallback rethrow as
     * the other tracer bodies.
     */
    static final Map<String, Object> getProcessOutput_aroundBody14(ProcessInstanceResource resource,
            String processDefinitionName, String processInstanceId, JoinPoint joinPoint) {
        try {
            return (Map<String, Object>) ApiTracerAspect.aspectOf().monitor(
                    new ProcessInstanceResource$AjcClosure13(
                    new Object[] { resource, processDefinitionName, processInstanceId, joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    /**
     * Innermost layer for the attachment endpoint; it fetches the attachment by instance id,
     * definition name and parameter id, then builds a download response from it.
     */
    static final Response get_aroundBody16(ProcessInstanceResource resource, final UriInfo uriInfo,
            final String processDefinitionName, final String processInstanceId, final String paramterId,
            JoinPoint joinPoint) {
        Attachment processInstanceParameterAttachment =
                resource.getProcessService().getProcessInstanceParameterAttachment(processInstanceId,
                        processDefinitionName, paramterId);
        // A missing attachment produces a null return instead of a Response, and that null passes
        // back out through all the outer layers.
        if (processInstanceParameterAttachment == null) {
            return null;
        }
        // The bytes are written only when JAX-RS serializes the entity, after this method and the
        // transaction layer above it have returned, and the whole array is held in memory and
        // written in a single call.
        StreamingOutput fileStream = new StreamingOutput() {

            @Override
            public void write(OutputStream os) throws IOException, WebApplicationException {
                byte[] data = processInstanceParameterAttachment.getBinaryData();
                os.write(data);
            }
        };

        // Commons IO rounds down to whole units, so a size of 2,500,000 bytes is about 2.38 binary
        // megabytes and becomes the string "2 MB".
        String fileSize = FileUtils.byteCountToDisplaySize(processInstanceParameterAttachment.getSize());
        String fileName = processInstanceParameterAttachment.getFileName();

        // The media type comes from the file name alone; MediaType.valueOf then parses Tika's
        // string, such as "application/pdf" for a name ending in .pdf.
        String mediaType = resource.getMediaType(fileName);
        // The file name and readable size are sent as custom headers as well as in
        // Content-Disposition, which asks the client to save the body as a file with that name.
        Response.ResponseBuilder responseBuilder =
                Response.ok(fileStream, MediaType.valueOf(mediaType))
                        .header("File Name", fileName).header("Size", fileSize)
                        .header("Content-Disposition", "attachment; filename=" + fileName);
        return responseBuilder.build();
    }

    /**
     * Runs the attachment lookup and response building inside the managed instance transaction.
     */
    static final Response get_aroundBody18(ProcessInstanceResource resource, UriInfo uriInfo,
            String processDefinitionName, String processInstanceId, String paramterId, JoinPoint joinPoint) {
        return (Response) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(
                new ProcessInstanceResource$AjcClosure17(
                new Object[] { resource, uriInfo, processDefinitionName, processInstanceId, paramterId,
                    joinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for the attachment endpoint, using the four-argument get signature so
     * the lookup finds this overload and not the two-argument get.
     */
    static final Response get_aroundBody20(ProcessInstanceResource resource, UriInfo uriInfo,
            String processDefinitionName, String processInstanceId, String paramterId, JoinPoint joinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new ProcessInstanceResource$AjcClosure19(
                    new Object[] { resource, uriInfo, processDefinitionName, processInstanceId, paramterId,
                    joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAttachmentAccessAnnotation;
            if (annotation == null) {
                annotation = ProcessInstanceResource.class
                        .getDeclaredMethod("get", UriInfo.class, String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAttachmentAccessAnnotation = annotation;
            }
            return (Response) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracing and error-translation layer for the attachment endpoint.
     */
    static final Response get_aroundBody22(ProcessInstanceResource resource, UriInfo uriInfo,
            String processDefinitionName, String processInstanceId, String paramterId, JoinPoint joinPoint) {
        try {
            return (Response) ApiTracerAspect.aspectOf().monitor(new ProcessInstanceResource$AjcClosure21(
                    new Object[] { resource, uriInfo, processDefinitionName, processInstanceId, paramterId,
                    joinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    /**
     * Builds the three method-execution signatures from strings: the "1" is the public modifier
     * flag, and parameter types and names are colon-separated lists that must stay in the same
     * order as the real parameters.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ProcessInstanceResource.java", ProcessInstanceResource.class);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.process.ProcessInstanceResource",
                "java.lang.String:java.lang.String",
                "processDefinitionName:processInstanceId", "", "com.zaldetra.arsys.rx.services.process.domain.ProcessInstance"), 66);
        getProcessOutputStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getProcessOutput", "com.zaldetra.arsys.rx.application.process.ProcessInstanceResource",
                "java.lang.String:java.lang.String",
                "processDefinitionName:processInstanceId", "", "java.util.Map"), 92);
        getAttachmentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.process.ProcessInstanceResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String:java.lang.String",
                "uriInfo:processDefinitionName:processInstanceId:paramterId", "", "javax.ws.rs.core.Response"), 120);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site the type parameter is inferred as RuntimeException, so the unchecked
        // cast does nothing at runtime and any throwable, checked ones included, propagates
        // without being wrapped.
        throw (T) thrown;
    }
}
