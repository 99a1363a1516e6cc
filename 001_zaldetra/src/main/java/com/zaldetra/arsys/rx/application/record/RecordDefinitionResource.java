package com.zaldetra.arsys.rx.application.record;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.record.RecordService;
import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;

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
 * Implementation of REST endpoints that supports all CRUD operations on Record
 * definitions.
 */
@Path("rx/application/record/recorddefinition")
public class RecordDefinitionResource implements RestfulResource {

    public static final String OVERRIDE_OPTIMISTIC_LOCK = "Override-Optimistic-Lock";

    private RecordService recordService;

    private static JoinPoint.StaticPart getStaticPart;
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart postStaticPart;
    private static Annotation postAccessAnnotation;
    private static JoinPoint.StaticPart putStaticPart;
    private static Annotation putAccessAnnotation;
    private static JoinPoint.StaticPart convertfieldtypeStaticPart;
    private static Annotation convertfieldtypeAccessAnnotation;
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
     * Get the record definition for the given name
     * 
     * @param name
     *            - record definition name
     * @param copyFrom
     *            - the record definition to build from when the name is the unpersisted id
     */
    @GET
    @Path("{name}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Guest, promoteStructAdmin = true)
    @RxRestError(notFoundErrorCode = 303)
    public RecordDefinition get(@PathParam("name") final String name, @QueryParam("copyFrom") final String copyFrom) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, name, copyFrom);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = name;
            args[2] = copyFrom;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure7(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class.getDeclaredMethod("get", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (RecordDefinition) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Create the record definition
     * 
     * @param asyncResponse
     * @param uriInfo
     * @param recordDefinition
     * @return Response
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
            @NotNull @Valid final RecordDefinition recordDefinition) {
        try {
            Object[] joinPointArgs = new Object[3];
            joinPointArgs[0] = asyncResponse;
            joinPointArgs[1] = uriInfo;
            joinPointArgs[2] = recordDefinition;
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this, joinPointArgs);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = this;
            args[1] = asyncResponse;
            args[2] = uriInfo;
            args[3] = recordDefinition;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure15(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, RecordDefinition.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Update the record definition
     * 
     * @param asyncResponse
     * @param name
     * @param recordDefinition
     * @param headers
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
    @RxRestError(notFoundErrorCode = 303)
    public void put(@Suspended final AsyncResponse asyncResponse, @PathParam("name") final String name,
            @NotNull @Valid final RecordDefinition recordDefinition, @Context final HttpHeaders headers) {
        try {
            Object[] joinPointArgs = new Object[4];
            joinPointArgs[0] = asyncResponse;
            joinPointArgs[1] = name;
            joinPointArgs[2] = recordDefinition;
            joinPointArgs[3] = headers;
            JoinPoint joinPoint = Factory.makeJP(putStaticPart, this, this, joinPointArgs);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = this;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = recordDefinition;
            args[4] = headers;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure23(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, RecordDefinition.class,
                        HttpHeaders.class).getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Convert the data type of a field of the record definition
     * 
     * @param asyncResponse
     * @param name
     * @param fieldId
     * @param newDataType
     * @param headers
     */
    @PUT
    @Path("{name}/convertfieldtype/{fieldId}/{newDataType}")
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(
        authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
        promoteStructAdmin = true,
        checkOverlayAccess = true,
        designCall = true)
    @RxRestError(notFoundErrorCode = 303)
    public void convertfieldtype(@Suspended final AsyncResponse asyncResponse, @PathParam("name") final String name,
            @PathParam("fieldId") final Integer fieldId, @PathParam("newDataType") final String newDataType,
            @Context final HttpHeaders headers) {
        try {
            Object[] joinPointArgs = new Object[5];
            joinPointArgs[0] = asyncResponse;
            joinPointArgs[1] = name;
            joinPointArgs[2] = fieldId;
            joinPointArgs[3] = newDataType;
            joinPointArgs[4] = headers;
            JoinPoint joinPoint = Factory.makeJP(convertfieldtypeStaticPart, this, this, joinPointArgs);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[7];
            args[0] = this;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = fieldId;
            args[4] = newDataType;
            args[5] = headers;
            args[6] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure31(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = convertfieldtypeAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class
                        .getDeclaredMethod("convertfieldtype", AsyncResponse.class, String.class, Integer.class,
                        String.class, HttpHeaders.class).getAnnotation(AccessControlledMethod.class);
                convertfieldtypeAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Delete the Record Definition by its name
     * 
     * @param name
     *            - record definition name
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
    @RxRestError(notFoundErrorCode = 303)
    public void delete(@Suspended final AsyncResponse asyncResponse, @PathParam("name") final String name) {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, asyncResponse, name);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure39(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class.getDeclaredMethod("delete", AsyncResponse.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final RecordDefinition get_aroundBody0(RecordDefinitionResource resource, String name, String copyFrom,
            JoinPoint joinPoint) {
        if (name.equals(String.valueOf(Identifiable.UNPERSISTED_ID)) && (copyFrom != null) && !copyFrom.isEmpty()) {
            return resource.getRecordService().buildRecordDefinition(copyFrom);
        }
        return resource.getRecordService().getRecordDefinition(name);
    }

    static final RecordDefinition get_aroundBody2(RecordDefinitionResource resource, String name, String copyFrom,
            JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = name;
        args[2] = copyFrom;
        args[3] = joinPoint;
        return (RecordDefinition) aspect.manageRxDefinitionTransaction(new RecordDefinitionResource$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final RecordDefinition get_aroundBody4(RecordDefinitionResource resource, String name, String copyFrom,
            JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = name;
            args[2] = copyFrom;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class.getDeclaredMethod("get", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (RecordDefinition) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final RecordDefinition get_aroundBody6(RecordDefinitionResource resource, String name, String copyFrom,
            JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = name;
            args[2] = copyFrom;
            args[3] = joinPoint;
            return (RecordDefinition) aspect.monitor(new RecordDefinitionResource$AjcClosure5(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final Response post_aroundBody8(RecordDefinitionResource resource, final AsyncResponse asyncResponse,
            final UriInfo uriInfo, final RecordDefinition recordDefinition, JoinPoint joinPoint) {
        resource.getRecordService().createRecordDefinition(recordDefinition);
        final URI uri = uriInfo.getAbsolutePathBuilder().path(recordDefinition.getName()).build();
        return Response.created(uri).build();
    }

    static final Response post_aroundBody10(RecordDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, RecordDefinition recordDefinition, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[5];
        args[0] = resource;
        args[1] = asyncResponse;
        args[2] = uriInfo;
        args[3] = recordDefinition;
        args[4] = joinPoint;
        return (Response) aspect.manageRxDefinitionTransaction(new RecordDefinitionResource$AjcClosure9(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody12(RecordDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, RecordDefinition recordDefinition, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = uriInfo;
            args[3] = recordDefinition;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure11(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, RecordDefinition.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody14(RecordDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, RecordDefinition recordDefinition, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = uriInfo;
            args[3] = recordDefinition;
            args[4] = joinPoint;
            return (Response) aspect.monitor(new RecordDefinitionResource$AjcClosure13(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void put_aroundBody16(RecordDefinitionResource resource, final AsyncResponse asyncResponse,
            final String name, final RecordDefinition recordDefinition, final HttpHeaders headers,
            JoinPoint joinPoint) {
        if (!Definition.areDefinitionNamesEquivalent(name, recordDefinition.getName())) {
            throw new RxConstraintViolationException(12066, Collections.emptySet(), new Object[0]);
        }
        final boolean overrideOptimisticLock = headers.getRequestHeaders().containsKey(OVERRIDE_OPTIMISTIC_LOCK);
        resource.getRecordService().updateRecordDefinition(recordDefinition, overrideOptimisticLock);
    }

    static final void put_aroundBody18(RecordDefinitionResource resource, AsyncResponse asyncResponse, String name,
            RecordDefinition recordDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[6];
        args[0] = resource;
        args[1] = asyncResponse;
        args[2] = name;
        args[3] = recordDefinition;
        args[4] = headers;
        args[5] = joinPoint;
        aspect.manageRxDefinitionTransaction(new RecordDefinitionResource$AjcClosure17(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final void put_aroundBody20(RecordDefinitionResource resource, AsyncResponse asyncResponse, String name,
            RecordDefinition recordDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = recordDefinition;
            args[4] = headers;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure19(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, RecordDefinition.class,
                        HttpHeaders.class).getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody22(RecordDefinitionResource resource, AsyncResponse asyncResponse, String name,
            RecordDefinition recordDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = recordDefinition;
            args[4] = headers;
            args[5] = joinPoint;
            aspect.monitor(new RecordDefinitionResource$AjcClosure21(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void convertfieldtype_aroundBody24(RecordDefinitionResource resource,
            final AsyncResponse asyncResponse, final String name, final Integer fieldId, final String newDataType,
            final HttpHeaders headers, JoinPoint joinPoint) {
        resource.getRecordService().convertFieldDataType(name, fieldId, newDataType);
    }

    static final void convertfieldtype_aroundBody26(RecordDefinitionResource resource, AsyncResponse asyncResponse,
            String name, Integer fieldId, String newDataType, HttpHeaders headers, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[7];
        args[0] = resource;
        args[1] = asyncResponse;
        args[2] = name;
        args[3] = fieldId;
        args[4] = newDataType;
        args[5] = headers;
        args[6] = joinPoint;
        aspect.manageRxDefinitionTransaction(new RecordDefinitionResource$AjcClosure25(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final void convertfieldtype_aroundBody28(RecordDefinitionResource resource, AsyncResponse asyncResponse,
            String name, Integer fieldId, String newDataType, HttpHeaders headers, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[7];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = fieldId;
            args[4] = newDataType;
            args[5] = headers;
            args[6] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure27(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = convertfieldtypeAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class
                        .getDeclaredMethod("convertfieldtype", AsyncResponse.class, String.class, Integer.class,
                        String.class, HttpHeaders.class).getAnnotation(AccessControlledMethod.class);
                convertfieldtypeAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void convertfieldtype_aroundBody30(RecordDefinitionResource resource, AsyncResponse asyncResponse,
            String name, Integer fieldId, String newDataType, HttpHeaders headers, JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[7];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = fieldId;
            args[4] = newDataType;
            args[5] = headers;
            args[6] = joinPoint;
            aspect.monitor(new RecordDefinitionResource$AjcClosure29(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void delete_aroundBody32(RecordDefinitionResource resource, final AsyncResponse asyncResponse,
            final String name, JoinPoint joinPoint) {
        resource.getRecordService().deleteRecordDefinition(name);
    }

    static final void delete_aroundBody34(RecordDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = asyncResponse;
        args[2] = name;
        args[3] = joinPoint;
        aspect.manageRxDefinitionTransaction(new RecordDefinitionResource$AjcClosure33(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final void delete_aroundBody36(RecordDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionResource$AjcClosure35(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionResource.class.getDeclaredMethod("delete", AsyncResponse.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void delete_aroundBody38(RecordDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = joinPoint;
            aspect.monitor(new RecordDefinitionResource$AjcClosure37(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecordDefinitionResource.java", RecordDefinitionResource.class);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.record.RecordDefinitionResource",
                "java.lang.String:java.lang.String", "name:copyFrom", "",
                "com.zaldetra.arsys.rx.services.record.domain.RecordDefinition"), 88);
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.record.RecordDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.record.domain.RecordDefinition",
                "asyncResponse:uriInfo:recordDefinition", "", "javax.ws.rs.core.Response"), 127);
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.record.RecordDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String:com.zaldetra.arsys.rx.services.record.domain.RecordDefinition:javax.ws.rs.core.HttpHeaders",
                "asyncResponse:name:recordDefinition:headers", "", "void"), 175);
        convertfieldtypeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "convertfieldtype",
                "com.zaldetra.arsys.rx.application.record.RecordDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String:java.lang.Integer:java.lang.String:javax.ws.rs.core.HttpHeaders",
                "asyncResponse:name:fieldId:newDataType:headers", "", "void"), 225);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.record.RecordDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String", "asyncResponse:name", "", "void"), 276);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
