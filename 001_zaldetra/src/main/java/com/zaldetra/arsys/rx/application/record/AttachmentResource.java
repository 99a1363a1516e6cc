package com.zaldetra.arsys.rx.application.record;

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
import com.zaldetra.arsys.rx.services.record.RecordService;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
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
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

/**
 * Implementation of REST endpoints that store, read and delete the attachments
 * of record instances.
 */
@Path("rx/application/record/attachment")
public class AttachmentResource implements RestfulResource {

    private RecordService recordService;

    private static JoinPoint.StaticPart postStaticPart;
    private static Annotation postAccessAnnotation;
    private static JoinPoint.StaticPart getStaticPart;
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart deleteStaticPart;
    private static Annotation deleteAccessAnnotation;

    static {
        initStaticParts();
    }

    private RecordService getRecordService() {
        this.recordService = ServiceLocator.getRecordService();
        return this.recordService;
    }

    /**
     * Store the attachments of a record instance, one part per attachment field id
     * 
     * @param uriInfo
     * @param recordDefinitionName
     * @param recordInstanceId
     * @param formDataMultiPart
     * @return Response
     */
    @POST
    @Path("{recordDefinitionName}/{recordInstanceId}")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response post(@Context final UriInfo uriInfo, @PathParam("recordDefinitionName") final String recordDefinitionName,
            @PathParam("recordInstanceId") final String recordInstanceId, final FormDataMultiPart formDataMultiPart) {
        try {
            Object[] joinPointArgs = new Object[4];
            joinPointArgs[0] = uriInfo;
            joinPointArgs[1] = recordDefinitionName;
            joinPointArgs[2] = recordInstanceId;
            joinPointArgs[3] = formDataMultiPart;
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this, joinPointArgs);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = recordDefinitionName;
            args[3] = recordInstanceId;
            args[4] = formDataMultiPart;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AttachmentResource$AjcClosure7(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = AttachmentResource.class
                        .getDeclaredMethod("post", UriInfo.class, String.class, String.class, FormDataMultiPart.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get the content of the attachment stored in a field of a record instance
     * 
     * @param uriInfo
     * @param recordDefinitionName
     * @param recordInstanceId
     * @param fieldId
     * @return Response
     */
    @GET
    @Path("{recordDefinitionName}/{recordInstanceId}/{fieldId}")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Guest, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public Response get(@Context final UriInfo uriInfo, @PathParam("recordDefinitionName") final String recordDefinitionName,
            @PathParam("recordInstanceId") final String recordInstanceId, @PathParam("fieldId") final String fieldId) {
        try {
            Object[] joinPointArgs = new Object[4];
            joinPointArgs[0] = uriInfo;
            joinPointArgs[1] = recordDefinitionName;
            joinPointArgs[2] = recordInstanceId;
            joinPointArgs[3] = fieldId;
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, joinPointArgs);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = recordDefinitionName;
            args[3] = recordInstanceId;
            args[4] = fieldId;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AttachmentResource$AjcClosure15(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = AttachmentResource.class
                        .getDeclaredMethod("get", UriInfo.class, String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Delete the attachment stored in a field of a record instance
     * 
     * @param uriInfo
     * @param recordDefinitionName
     * @param recordInstanceId
     * @param fieldId
     */
    @DELETE
    @Path("{recordDefinitionName}/{recordInstanceId}/{fieldId}")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true)
    @RxRestError(notFoundErrorCode = 302)
    public void delete(@Context final UriInfo uriInfo, @PathParam("recordDefinitionName") final String recordDefinitionName,
            @PathParam("recordInstanceId") final String recordInstanceId, @PathParam("fieldId") final String fieldId) {
        try {
            Object[] joinPointArgs = new Object[4];
            joinPointArgs[0] = uriInfo;
            joinPointArgs[1] = recordDefinitionName;
            joinPointArgs[2] = recordInstanceId;
            joinPointArgs[3] = fieldId;
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, joinPointArgs);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = this;
            args[1] = uriInfo;
            args[2] = recordDefinitionName;
            args[3] = recordInstanceId;
            args[4] = fieldId;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AttachmentResource$AjcClosure23(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = AttachmentResource.class
                        .getDeclaredMethod("delete", UriInfo.class, String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody0(AttachmentResource resource, final UriInfo uriInfo,
            final String recordDefinitionName, final String recordInstanceId, final FormDataMultiPart formDataMultiPart,
            JoinPoint joinPoint) {
        URI uri = null;
        for (Attachment attachment : RecordInstanceResource.getAttachments(formDataMultiPart, recordDefinitionName,
                recordInstanceId)) {
            resource.getRecordService().persistAttachment(attachment);
            uri = uriInfo.getAbsolutePathBuilder().path(String.valueOf(attachment.getAttachmentFieldId())).build();
        }
        return Response.created(uri).build();
    }

    static final Response post_aroundBody2(AttachmentResource resource, UriInfo uriInfo, String recordDefinitionName,
            String recordInstanceId, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[6];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = recordDefinitionName;
        args[3] = recordInstanceId;
        args[4] = formDataMultiPart;
        args[5] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AttachmentResource$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody4(AttachmentResource resource, UriInfo uriInfo, String recordDefinitionName,
            String recordInstanceId, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = recordDefinitionName;
            args[3] = recordInstanceId;
            args[4] = formDataMultiPart;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AttachmentResource$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = AttachmentResource.class
                        .getDeclaredMethod("post", UriInfo.class, String.class, String.class, FormDataMultiPart.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody6(AttachmentResource resource, UriInfo uriInfo, String recordDefinitionName,
            String recordInstanceId, FormDataMultiPart formDataMultiPart, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = recordDefinitionName;
            args[3] = recordInstanceId;
            args[4] = formDataMultiPart;
            args[5] = joinPoint;
            return (Response) aspect.monitor(new AttachmentResource$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final Response get_aroundBody8(AttachmentResource resource, final UriInfo uriInfo,
            final String recordDefinitionName, final String recordInstanceId, final String fieldId,
            JoinPoint joinPoint) {
        final Attachment attachment = resource.getRecordService().getAttachment(recordDefinitionName,
                recordInstanceId, fieldId);
        if (attachment == null) {
            return null;
        }
        return Response.ok(attachment.getBinaryData(), MediaType.APPLICATION_OCTET_STREAM_TYPE)
                .header("Content-Disposition", "attachment; filename=" + attachment.getFileName()).build();
    }

    static final Response get_aroundBody10(AttachmentResource resource, UriInfo uriInfo, String recordDefinitionName,
            String recordInstanceId, String fieldId, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[6];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = recordDefinitionName;
        args[3] = recordInstanceId;
        args[4] = fieldId;
        args[5] = joinPoint;
        return (Response) aspect.manageRxInstanceTransaction(new AttachmentResource$AjcClosure9(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final Response get_aroundBody12(AttachmentResource resource, UriInfo uriInfo, String recordDefinitionName,
            String recordInstanceId, String fieldId, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = recordDefinitionName;
            args[3] = recordInstanceId;
            args[4] = fieldId;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AttachmentResource$AjcClosure11(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = AttachmentResource.class
                        .getDeclaredMethod("get", UriInfo.class, String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response get_aroundBody14(AttachmentResource resource, UriInfo uriInfo, String recordDefinitionName,
            String recordInstanceId, String fieldId, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = recordDefinitionName;
            args[3] = recordInstanceId;
            args[4] = fieldId;
            args[5] = joinPoint;
            return (Response) aspect.monitor(new AttachmentResource$AjcClosure13(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void delete_aroundBody16(AttachmentResource resource, final UriInfo uriInfo,
            final String recordDefinitionName, final String recordInstanceId, final String fieldId,
            JoinPoint joinPoint) {
        resource.getRecordService().deleteAttachment(recordDefinitionName, recordInstanceId, fieldId);
    }

    static final void delete_aroundBody18(AttachmentResource resource, UriInfo uriInfo, String recordDefinitionName,
            String recordInstanceId, String fieldId, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[6];
        args[0] = resource;
        args[1] = uriInfo;
        args[2] = recordDefinitionName;
        args[3] = recordInstanceId;
        args[4] = fieldId;
        args[5] = joinPoint;
        aspect.manageRxInstanceTransaction(new AttachmentResource$AjcClosure17(args).linkClosureAndJoinPoint(69648));
    }

    static final void delete_aroundBody20(AttachmentResource resource, UriInfo uriInfo, String recordDefinitionName,
            String recordInstanceId, String fieldId, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = recordDefinitionName;
            args[3] = recordInstanceId;
            args[4] = fieldId;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new AttachmentResource$AjcClosure19(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = AttachmentResource.class
                        .getDeclaredMethod("delete", UriInfo.class, String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void delete_aroundBody22(AttachmentResource resource, UriInfo uriInfo, String recordDefinitionName,
            String recordInstanceId, String fieldId, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = uriInfo;
            args[2] = recordDefinitionName;
            args[3] = recordInstanceId;
            args[4] = fieldId;
            args[5] = joinPoint;
            aspect.monitor(new AttachmentResource$AjcClosure21(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AttachmentResource.java", AttachmentResource.class);
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.record.AttachmentResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String:org.glassfish.jersey.media.multipart.FormDataMultiPart",
                "uriInfo:recordDefinitionName:recordInstanceId:formDataMultiPart", "", "javax.ws.rs.core.Response"), 76);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.record.AttachmentResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String:java.lang.String",
                "uriInfo:recordDefinitionName:recordInstanceId:fieldId", "", "javax.ws.rs.core.Response"), 123);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.record.AttachmentResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String:java.lang.String",
                "uriInfo:recordDefinitionName:recordInstanceId:fieldId", "", "void"), 168);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
