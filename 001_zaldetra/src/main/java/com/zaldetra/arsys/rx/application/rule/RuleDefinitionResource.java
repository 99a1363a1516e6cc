/*
 * Exposes REST endpoints that read, replace, create and delete rule definitions by name, each
 * handing the real work to a RuleService obtained from ServiceLocator. None of the four public
 * handlers does that work itself. Each builds a join point from a static part prepared at class
 * load, packs itself, its arguments and that join point into an array, and passes a closure over
 * them to DesignCallAspect along with the method's AccessControlledMethod annotation. Static
 * helper methods then each pass a fresh closure to the next aspect until the innermost one calls
 * the service. Every layer passes failures on unchanged through rethrow, and the tracing layer
 * first reports them to RestErrorAspect.
 */
package com.zaldetra.arsys.rx.application.rule;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.rule.RuleService;
import com.zaldetra.arsys.rx.services.rule.domain.RuleDefinition;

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
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implementation of REST endpoints that supports all CRUD operations on Rule
 * definitions.
 */
@Path("rx/application/rule/ruledefinition")
public class RuleDefinitionResource implements RestfulResource {

    /**
     * Request header name read by put. Only its presence matters: the body tests containsKey and
     * never reads the value, so a header sent with an empty value still sets the override flag
     * passed to updateRuleDefinition.
     */
    public static final String OVERRIDE_OPTIMISTIC_LOCK = "Override-Optimistic-Lock";

    /**
     * Holds the service from the latest getRuleService call. The endpoints always go through that
     * method rather than reading this field directly.
     */
    private RuleService ruleService;

    /**
     * Join-point static parts, one per endpoint. They are built once by initStaticParts when the
     * class loads and are reused by every request.
     */
    private static JoinPoint.StaticPart getStaticPart;
    /**
     * Caches get's AccessControlledMethod annotation and is shared by get and get_aroundBody4.
     * Whichever runs first does the reflective lookup and stores the result, so later calls skip
     * getDeclaredMethod.
     */
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart putStaticPart;
    private static Annotation putAccessAnnotation;
    private static JoinPoint.StaticPart postStaticPart;
    private static Annotation postAccessAnnotation;
    private static JoinPoint.StaticPart deleteStaticPart;
    private static Annotation deleteAccessAnnotation;

    static {
        // The endpoints read these static parts without any null test, so they must be filled
        // here, before the first request can arrive.
        initStaticParts();
    }

    /*
     * Initialize or get the rule definition service for the resource.
     * 
     * @return ruleService
     */
    private RuleService getRuleService() {
        // Asks ServiceLocator again on every call and overwrites the field, so each request uses
        // whatever the locator returns at that moment.
        this.ruleService = ServiceLocator.getRuleService();
        return this.ruleService;
    }

    /**
     * Get the rule definition for the given name
     * 
     * @param name
     *            - rule name
     */
    @GET
    @Path("{name}")
    @Produces(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin = true)
    @RxRestError(notFoundErrorCode = 323)
    public RuleDefinition get(@PathParam("name") final String name) {
        try {
            // Runtime join point for this call: the resource is both the executing object and the
            // target, and name is the only argument.
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this, name);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Layout shared by every get layer: the resource first, then the request arguments in
            // declaration order, then the join point last. Each layer rebuilds this same array.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = name;
            args[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionResource$AjcClosure7(args)
                    .linkClosureAndJoinPoint(69648);
            // The cache is read into a local so the null test and the use see the same value. On
            // first use the annotation is found by reflecting on get(String). That lookup must
            // match the real signature, or getDeclaredMethod throws NoSuchMethodException, which
            // the catch below rethrows.
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = RuleDefinitionResource.class.getDeclaredMethod("get", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            // The annotation goes to DesignCallAspect alongside the closure, and the chain's
            // result comes back as Object and is cast to RuleDefinition.
            return (RuleDefinition) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            // Catching Throwable covers both the reflective lookup and anything the aspects throw.
            // rethrow passes it on as it is, checked or not, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Update the rule definition
     * 
     * @param asyncResponse
     * @param name
     * @param ruleDefinition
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
    @RxRestError(notFoundErrorCode = 323)
    public void put(@Suspended final AsyncResponse asyncResponse, @PathParam("name") final String name,
        @NotNull @Valid final RuleDefinition ruleDefinition, @Context final HttpHeaders headers) {
        try {
            Object[] joinPointArgs = new Object[4];
            joinPointArgs[0] = asyncResponse;
            joinPointArgs[1] = name;
            joinPointArgs[2] = ruleDefinition;
            joinPointArgs[3] = headers;
            // Four arguments are passed to makeJP as an array; get and delete, with one and two
            // arguments, use its direct forms.
            JoinPoint joinPoint = Factory.makeJP(putStaticPart, this, this, joinPointArgs);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Same layout as in get: the resource, the four request arguments in order, then the
            // join point in the last slot, matching the parameter order of the put helper methods.
            Object[] args = new Object[6];
            args[0] = this;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = ruleDefinition;
            args[4] = headers;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionResource$AjcClosure15(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                // The reflective lookup must list put's parameter types exactly as declared.
                // put_aroundBody12 repeats the same lookup, and both write the shared cache.
                annotation = RuleDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, RuleDefinition.class,
                        HttpHeaders.class).getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            // put returns nothing, so the chain's result is discarded.
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void validatePut(final String name, final RuleDefinition ruleDefinition) {
        if (StringUtils.isBlank(name)) {
            throw new ConstraintViolationException("Name cannot be blank", Collections.emptySet());
        } else if (StringUtils.isBlank(ruleDefinition.getName())) {
            throw new ConstraintViolationException("Rule Definition's Name cannot be blank", Collections.emptySet());
        } else if (!Definition.areDefinitionNamesEquivalent(name, ruleDefinition.getName())) {
            throw new ConstraintViolationException("RuleDefinition and the provided name are not same",
                    Collections.emptySet());
        }
    }

    /**
     * Create the rule definition
     * 
     * @param asyncResponse
     * @param uriInfo
     * @param ruleDefinition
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
            @NotNull @Valid final RuleDefinition ruleDefinition) {
        try {
            Object[] joinPointArgs = new Object[3];
            joinPointArgs[0] = asyncResponse;
            joinPointArgs[1] = uriInfo;
            joinPointArgs[2] = ruleDefinition;
            // Three arguments, so they go to makeJP as an array, as in put.
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this, joinPointArgs);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = this;
            args[1] = asyncResponse;
            args[2] = uriInfo;
            args[3] = ruleDefinition;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionResource$AjcClosure23(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = RuleDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, RuleDefinition.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            // Unlike put and delete, post returns the chain's result, cast from Object to the
            // Response produced at the end of the chain.
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Delete the Rule Definition by its name
     * 
     * @param name
     *            - rule definition name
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
    @RxRestError(notFoundErrorCode = 323)
    public void delete(@Suspended final AsyncResponse asyncResponse, @PathParam("name") final String name) {
        try {
            // With two arguments, makeJP takes them directly rather than in an array.
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, asyncResponse, name);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionResource$AjcClosure31(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                // Reflective lookup for delete(AsyncResponse, String). It is repeated in
                // delete_aroundBody28, and both fill deleteAccessAnnotation.
                annotation = RuleDefinitionResource.class.getDeclaredMethod("delete", AsyncResponse.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /*
     * Each endpoint runs through the chain DesignCallAspect -> ApiTracerAspect
     * -> AccessControlAspect -> TransactionMangerAspect before reaching its body.
     */
    static final RuleDefinition get_aroundBody0(RuleDefinitionResource resource, String name, JoinPoint joinPoint) {
        // Innermost step for get: the service's answer is returned as it is. Unlike the put, post
        // and delete bodies, nothing here wraps exceptions in RxException.
        final RuleDefinition ruleDefinition = resource.getRuleService().getRuleDefinition(name);
        return ruleDefinition;
    }

    static final RuleDefinition get_aroundBody2(RuleDefinitionResource resource, String name, JoinPoint joinPoint) {
        // Transaction layer for get. It has no catch of its own, so any failure reaches its caller
        // unchanged.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = resource;
        args[1] = name;
        args[2] = joinPoint;
        return (RuleDefinition) aspect.manageRxDefinitionTransaction(new RuleDefinitionResource$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for get. It reuses the same annotation cache as the public get method.
     */
    static final RuleDefinition get_aroundBody4(RuleDefinitionResource resource, String name, JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = resource;
            args[1] = name;
            args[2] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionResource$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = RuleDefinitionResource.class.getDeclaredMethod("get", String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (RuleDefinition) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final RuleDefinition get_aroundBody6(RuleDefinitionResource resource, String name, JoinPoint joinPoint) {
        try {
            // Tracing layer, the only one that reports failures to RestErrorAspect.
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = resource;
            args[1] = name;
            args[2] = joinPoint;
            return (RuleDefinition) aspect.monitor(new RuleDefinitionResource$AjcClosure5(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // The join point and throwable go to wrapRestExceptionsAdvice first, and then the same
            // throwable is rethrown. If the advice throws instead, its exception propagates in
            // place of e.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void put_aroundBody8(RuleDefinitionResource resource, final AsyncResponse asyncResponse,
            final String name, final RuleDefinition ruleDefinition, final HttpHeaders headers, JoinPoint joinPoint) {
        // Validation runs before the try, so a ConstraintViolationException from validatePut
        // escapes as it is rather than being wrapped in RxException.
        resource.validatePut(name, ruleDefinition);
        try {
            // Only the header's presence is tested. For example, "Override-Optimistic-Lock: false"
            // still yields true.
            final boolean overrideOptimisticLock = headers.getRequestHeaders().containsKey(OVERRIDE_OPTIMISTIC_LOCK);
            resource.getRuleService().updateRuleDefinition(ruleDefinition, overrideOptimisticLock);
        } catch (final Exception e) {
            // Any exception other than RxException is wrapped so callers see one type. An existing
            // RxException is rethrown untouched, which keeps it from being wrapped twice.
            if (!(e instanceof RxException)) {
                throw new RxException(e);
            } else {
                throw e;
            }
        }
    }

    static final void put_aroundBody10(RuleDefinitionResource resource, AsyncResponse asyncResponse, String name,
            RuleDefinition ruleDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        // Transaction layer for put. The six-slot array keeps the resource first and the join
        // point last.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[6];
        args[0] = resource;
        args[1] = asyncResponse;
        args[2] = name;
        args[3] = ruleDefinition;
        args[4] = headers;
        args[5] = joinPoint;
        aspect.manageRxDefinitionTransaction(new RuleDefinitionResource$AjcClosure9(args).linkClosureAndJoinPoint(69648));
    }

    static final void put_aroundBody12(RuleDefinitionResource resource, AsyncResponse asyncResponse, String name,
            RuleDefinition ruleDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        // Access-control layer for put. It uses the same annotation cache and rethrows like the
        // public method.
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = ruleDefinition;
            args[4] = headers;
            args[5] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionResource$AjcClosure11(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = RuleDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, RuleDefinition.class,
                        HttpHeaders.class).getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void put_aroundBody14(RuleDefinitionResource resource, AsyncResponse asyncResponse, String name,
            RuleDefinition ruleDefinition, HttpHeaders headers, JoinPoint joinPoint) {
        try {
            // Tracing layer for put. It reports and rethrows failures as the get tracing layer
            // does.
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = ruleDefinition;
            args[4] = headers;
            args[5] = joinPoint;
            aspect.monitor(new RuleDefinitionResource$AjcClosure13(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final Response post_aroundBody16(RuleDefinitionResource resource, final AsyncResponse asyncResponse,
            final UriInfo uriInfo, final RuleDefinition ruleDefinition, JoinPoint joinPoint) {
        try {
            // The definition is created before the URI is built. Both steps sit in one try, so a
            // URI failure is wrapped like a service failure.
            resource.getRuleService().createRuleDefinition(ruleDefinition);
            final UriBuilder builder = uriInfo.getAbsolutePathBuilder();
            // Appends the definition's name to the request's absolute path. For example, a POST to
            // .../rx/application/rule/ruledefinition for a rule named Alpha yields
            // .../rx/application/rule/ruledefinition/Alpha, the same path form that get, put and
            // delete accept.
            final URI uri = builder.path(ruleDefinition.getName()).build();
            // Answers with status 201 Created and the new URI in the Location header.
            return Response.created(uri).build();
        } catch (final Exception e) {
            if (!(e instanceof RxException)) {
                throw new RxException(e);
            } else {
                throw e;
            }
        }
    }

    static final Response post_aroundBody18(RuleDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, RuleDefinition ruleDefinition, JoinPoint joinPoint) {
        // Transaction layer for post. Its result is cast back to Response.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[5];
        args[0] = resource;
        args[1] = asyncResponse;
        args[2] = uriInfo;
        args[3] = ruleDefinition;
        args[4] = joinPoint;
        return (Response) aspect.manageRxDefinitionTransaction(new RuleDefinitionResource$AjcClosure17(args)
                .linkClosureAndJoinPoint(69648));
    }

    static final Response post_aroundBody20(RuleDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, RuleDefinition ruleDefinition, JoinPoint joinPoint) {
        try {
            // Access-control layer for post. It shares postAccessAnnotation with the public
            // method.
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = uriInfo;
            args[3] = ruleDefinition;
            args[4] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionResource$AjcClosure19(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = RuleDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, RuleDefinition.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Response post_aroundBody22(RuleDefinitionResource resource, AsyncResponse asyncResponse,
            UriInfo uriInfo, RuleDefinition ruleDefinition, JoinPoint joinPoint) {
        try {
            // Tracing layer for post. On failure it reports to RestErrorAspect before rethrowing.
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[5];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = uriInfo;
            args[3] = ruleDefinition;
            args[4] = joinPoint;
            return (Response) aspect.monitor(new RuleDefinitionResource$AjcClosure21(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    static final void delete_aroundBody24(RuleDefinitionResource resource, final AsyncResponse asyncResponse,
            final String name, JoinPoint joinPoint) {
        try {
            // Deletion is left entirely to the service. The name is passed on without the blank or
            // equivalence checks that put applies.
            resource.getRuleService().deleteRuleDefinition(name);
        } catch (final Exception e) {
            // Same wrapping rule as in put: non-RxException failures become RxException, and
            // RxException passes through unchanged.
            if (!(e instanceof RxException)) {
                throw new RxException(e);
            } else {
                throw e;
            }
        }
    }

    static final void delete_aroundBody26(RuleDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        // Transaction layer for delete. The four-slot array holds the resource, the two request
        // arguments and the join point.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = resource;
        args[1] = asyncResponse;
        args[2] = name;
        args[3] = joinPoint;
        aspect.manageRxDefinitionTransaction(new RuleDefinitionResource$AjcClosure25(args).linkClosureAndJoinPoint(69648));
    }

    static final void delete_aroundBody28(RuleDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        try {
            // Access-control layer for delete. It reads and fills the shared delete annotation
            // cache.
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionResource$AjcClosure27(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = RuleDefinitionResource.class.getDeclaredMethod("delete", AsyncResponse.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void delete_aroundBody30(RuleDefinitionResource resource, AsyncResponse asyncResponse, String name,
            JoinPoint joinPoint) {
        try {
            // Tracing layer for delete. It reports failures before rethrowing them.
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = resource;
            args[1] = asyncResponse;
            args[2] = name;
            args[3] = joinPoint;
            aspect.monitor(new RuleDefinitionResource$AjcClosure29(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initStaticParts() {
        // A single Factory, tied to this class and its source file name, builds all four static
        // parts.
        Factory factory = new Factory("RuleDefinitionResource.java", RuleDefinitionResource.class);
        // Each signature gives modifiers, method name, declaring type, colon-separated parameter
        // types and names, declared exceptions (none here) and return type. These strings must
        // match the real methods so the aspects see accurate signatures.
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.rule.RuleDefinitionResource",
                "java.lang.String", "name", "", "com.zaldetra.arsys.rx.services.rule.domain.RuleDefinition"), 82);
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.rule.RuleDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String:com.zaldetra.arsys.rx.services.rule.domain.RuleDefinition:javax.ws.rs.core.HttpHeaders",
                "asyncResponse:name:ruleDefinition:headers", "", "void"), 105);
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.rule.RuleDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.rule.domain.RuleDefinition",
                "asyncResponse:uriInfo:ruleDefinition", "", "javax.ws.rs.core.Response"), 154);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.rule.RuleDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String", "asyncResponse:name", "", "void"), 182);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and the original throwable
        // leaves unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...), which tells the compiler the catch block ends there.
        throw (T) thrown;
    }
}
