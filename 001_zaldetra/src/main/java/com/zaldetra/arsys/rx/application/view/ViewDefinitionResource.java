/*
 * Serves REST create, read, update and delete of view definitions, handing storage to the
 * ViewService and checking names before writes. Each public endpoint builds an AspectJ join point
 * and passes DesignCallAspect a closure over its arguments together with its
 * AccessControlledMethod annotation. Each static *_aroundBody method hands a fresh closure over
 * the same arguments to one aspect: ApiTracerAspect (with RestErrorAspect on failure),
 * AccessControlAspect or TransactionMangerAspect. The bodies numbered 0, 8, 16 and 24 call no
 * aspect and hold the request logic. Static join point parts are built once at class
 * initialization, and each endpoint's access annotation is looked up by reflection on first use
 * and cached in static fields shared with the aspect layers.
 */
package com.zaldetra.arsys.rx.application.view;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.view.ViewService;
import com.zaldetra.arsys.rx.services.view.domain.ViewDefinition;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The put, get and delete routes add the definition name as a trailing path segment, while post
 * takes the name from the JSON body.
 */
@Path("rx/application/view/viewdefinition")
public class ViewDefinitionResource implements RestfulResource {

    /**
     * The view service
     */
    @Autowired
    private ViewService viewService;

    /**
     * The Length of View Definition Name Width
     */
    private static final int VIEW_DEFINITION_NAME_LENGTH = 256;
    /**
     * This header allows us to ask the API to override the optimistic locking
     */
    public static final String OVERRIDE_OPTIMISTIC_LOCK = "Override-Optimistic-Lock";

    /**
     * Static join point descriptor for post, set by initStaticParts from the static initializer;
     * the other three StaticPart fields hold the same kind of descriptor for get, put and delete.
     */
    private static JoinPoint.StaticPart postStaticPart;
    /**
     * Cached AccessControlledMethod annotation of post, null until the first lookup by post or
     * post_aroundBody4; the other annotation fields follow the same pattern for their own
     * endpoint.
     */
    private static Annotation postAccessAnnotation;
    private static JoinPoint.StaticPart getStaticPart;
    private static Annotation getAccessAnnotation;
    private static JoinPoint.StaticPart putStaticPart;
    private static Annotation putAccessAnnotation;
    private static JoinPoint.StaticPart deleteStaticPart;
    private static Annotation deleteAccessAnnotation;

    static {
        // Has to run at class initialization, because the four endpoints pass these static parts
        // to Factory.makeJP and would otherwise pass null.
        initStaticParts();
    }

    /**
     * Get the view service from the service locator
     *
     * @return the view service
     */
    private ViewService getViewService() {
        // Replaces the injected field with the locator's service on every call, so each request
        // body uses whatever ServiceLocator returns at that moment instead of the autowired value.
        viewService = ServiceLocator.getViewService();
        return viewService;
    }

    /**
     * Accepts a JSON view definition and creates a view definition.
     *
     * @param uriInfo        Injected UriInfo so we can send back a location header
     * @param viewDefinition The view definition object
     * @return A 201 Created response with the location of the new view definition
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    public Response post(@Suspended final AsyncResponse asyncResponse, @Context final UriInfo uriInfo, @NotNull final @Valid ViewDefinition viewDefinition) {
        try {
            // Records this call's arguments in the same order as the parameter names given to
            // postStaticPart in initStaticParts.
            JoinPoint joinPoint = Factory.makeJP(postStaticPart, this, this,
                    new Object[] { asyncResponse, uriInfo, viewDefinition });
            // The closure state puts the target first and the join point last; a closure's run
            // method reads its state by these positions, as ViewDefinitionResource$AjcClosure1
            // does.
            ProceedingJoinPoint proceedingJoinPoint = new ViewDefinitionResource$AjcClosure7(
                    new Object[] { this, asyncResponse, uriInfo, viewDefinition, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            // The first call looks up post's access annotation by reflection, and later calls
            // reuse the static cache. A NoSuchMethodException from the lookup falls into the catch
            // and is rethrown unchecked.
            if (annotation == null) {
                annotation = ViewDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, ViewDefinition.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            // DesignCallAspect receives the closure and the annotation, including designCall =
            // true; whatever it returns is cast to the Response for the JAX-RS runtime.
            return (Response) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves the method unchanged through rethrow, so
            // callers see exactly what the aspect chain raised.
            throw rethrow(thrown);
        }
    }

    /**
     * Get a view definition
     *
     * @param name     The name of the view definition to retrieve
     * @param locale   An optional locale string to use for NLSing the payload
     * @param copyFrom The view definition to build from when the name is the unpersisted id
     * @return The view definition
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{name}")
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AuthorizationLevel.Guest, promoteStructAdmin = true)
    @RxRestError(notFoundErrorCode = 1700)
    public ViewDefinition get(final @PathParam("name") String name, final @QueryParam("locale") String locale, final @QueryParam("copyFrom") String copyFrom) {
        try {
            // The array order matches the name:locale:copyFrom parameter names recorded for
            // getStaticPart.
            JoinPoint joinPoint = Factory.makeJP(getStaticPart, this, this,
                    new Object[] { name, locale, copyFrom });
            ProceedingJoinPoint proceedingJoinPoint = new ViewDefinitionResource$AjcClosure15(
                    new Object[] { this, name, locale, copyFrom, joinPoint }).linkClosureAndJoinPoint(69648);
            // Same lazy cache as post, keyed to the three-String get signature; get_aroundBody12
            // reads and fills the same field.
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = ViewDefinitionResource.class.getDeclaredMethod("get", String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            // The result is cast to ViewDefinition, which JAX-RS serializes as JSON.
            return (ViewDefinition) DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Update a view definition
     *
     * @param name           The name of the view definition to update
     * @param viewDefinition The view definition to update
     */
    @PUT
    @Path("/{name}")
    @Consumes(MediaType.APPLICATION_JSON)
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    @RxRestError(notFoundErrorCode = 1700)
    public void put(@Suspended final AsyncResponse asyncResponse, final @PathParam("name") String name, final @NotNull @Valid ViewDefinition viewDefinition, final @Context HttpHeaders headers) {
        try {
            // Four arguments here, matching the four parameter types recorded for putStaticPart.
            JoinPoint joinPoint = Factory.makeJP(putStaticPart, this, this,
                    new Object[] { asyncResponse, name, viewDefinition, headers });
            ProceedingJoinPoint proceedingJoinPoint = new ViewDefinitionResource$AjcClosure23(
                    new Object[] { this, asyncResponse, name, viewDefinition, headers, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            // Same lazy cache, shared with put_aroundBody20; the reflective lookup has to list all
            // four parameter types or getDeclaredMethod fails.
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = ViewDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, ViewDefinition.class,
                        HttpHeaders.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            // put returns void, so the aspect's return value is discarded.
            DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Delete a View Definition
     *
     * @param name The name of the View Definition
     */
    @DELETE
    @Path("{name}")
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    @RxRestError(notFoundErrorCode = 1700)
    public void delete(@Suspended final AsyncResponse asyncResponse, final @PathParam("name") String name) {
        try {
            // Uses the two-argument makeJP overload instead of an array, because delete has
            // exactly two parameters.
            JoinPoint joinPoint = Factory.makeJP(deleteStaticPart, this, this, asyncResponse, name);
            ProceedingJoinPoint proceedingJoinPoint = new ViewDefinitionResource$AjcClosure31(
                    new Object[] { this, asyncResponse, name, joinPoint }).linkClosureAndJoinPoint(69648);
            // Same lazy cache, shared with delete_aroundBody28.
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = ViewDefinitionResource.class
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
     * Runs the write checks in a fixed order: path-name match (only when viewName is non-null, so
     * post, which passes null, skips it), then length, then bundle scope. The first failing check
     * throws and the rest do not run. Example: a put on path a with body name b fails with 12067
     * before the length is looked at.
     */
    private void validateBeforeUpdate(String viewName, ViewDefinition viewDefinition) {
        if (viewName != null) {
            // Names are compared with Definition.areDefinitionNamesEquivalent, not String.equals.
            validateNameWithProvidedName(viewName, viewDefinition);
        }

        // Runs before validateBundle, so an over-long name is reported as 12061 even if its bundle
        // is also invalid.
        validateNameLength(viewDefinition.getName());

        validateBundle(viewDefinition.getName());
    }

    /**
     * Ensures that the name in the entity matches the name in the path
     *
     * @param pathProvidedName The name in the URI string
     * @param viewDefinition   The entity decoded by Jackson
     */
    private void validateNameWithProvidedName(final String pathProvidedName, final ViewDefinition viewDefinition) {
        // Make sure the names match
        if (!Definition.areDefinitionNamesEquivalent(pathProvidedName, viewDefinition.getName())) {
            // Error 12067 carries no message parameters and an empty violation set.
            throw new RxConstraintViolationException(12067, Collections.emptySet(), new Object[0]);
        }
    }

    /**
     * Ensures that the view definition is scoped to a bundle
     *
     * @param viewDefinitionName The view definition name
     */
    private void validateBundle(final String viewDefinitionName) {
        // A name passes if it is scoped to a valid bundle or is root scoped; it is rejected only
        // when both checks fail.
        if (!(Definition.isScopedToValidBundle(viewDefinitionName) || Definition.isRootScoped(viewDefinitionName))) {
            // 12064 reports the bundle id taken from the rejected name as its single message
            // parameter.
            throw new RxConstraintViolationException(12064, Collections.emptySet(), constructMessageParameters(Definition.getBundleIdFromDefinitionName(viewDefinitionName)));
        }
    }

    private void validateNameLength(final String viewDefinitionName) {
        // The limit is inclusive: a 256-character name passes and a 257-character name throws
        // 12061. Length counts UTF-16 chars, as String.length does.
        if (viewDefinitionName.length() > VIEW_DEFINITION_NAME_LENGTH) {
            throw new RxConstraintViolationException(12061, Collections.emptySet(), new Object[0]);
        }
    }

    /**
     * Collects the given values into the parameter array of an error message
     *
     * @param message The message parameters
     * @return The message parameters as an array
     */
    private Object[] constructMessageParameters(final Object... message) {
        // Copies the varargs into a list and back into an array sized to the list, so one value
        // gives a one-element array and none gives an empty array.
        final List<Object> messageParams = new ArrayList<Object>();
        for (final Object object : message) {
            messageParams.add(object);
        }

        return messageParams.toArray(new Object[messageParams.size()]);
    }

    /**
     * Request logic of post, reached through ViewDefinitionResource$AjcClosure1: validate the
     * body, create the definition, then answer 201 Created with a Location made by appending the
     * body's name as one more segment to the request's absolute path. Example: a POST to
     * .../rx/application/view/viewdefinition with body name N gives Location
     * .../rx/application/view/viewdefinition/N.
     */
    static final Response post_aroundBody0(final ViewDefinitionResource http_endpoint, final AsyncResponse asyncResponse, final UriInfo uriInfo, final ViewDefinition viewDefinition, JoinPoint thisJoinPoint) {
        // Passing null skips the path-name comparison because a create has no name in its URI. A
        // validation failure throws before the service is called, so nothing is created.
        http_endpoint.validateBeforeUpdate(null, viewDefinition);

        // Call the ViewService
        http_endpoint.getViewService().createViewDefinition(viewDefinition);

        // Build a new URI containing the new view definition name
        final URI uri = uriInfo.getAbsolutePathBuilder().path(viewDefinition.getName()).build();

        // Return a 201 Response with the URI
        return Response.created(uri).build();
    }

    /**
     * Hands TransactionMangerAspect a ViewDefinitionResource$AjcClosure1 whose run calls
     * post_aroundBody0; post is annotated RxDefinitionTransactional(readOnly = false).
     */
    static final Response post_aroundBody2(ViewDefinitionResource http_endpoint, AsyncResponse asyncResponse,
            UriInfo uriInfo, ViewDefinition viewDefinition, JoinPoint thisJoinPoint) {
        return (Response) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(
                new ViewDefinitionResource$AjcClosure1(
                new Object[] { http_endpoint, asyncResponse, uriInfo, viewDefinition, thisJoinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for post: gives AccessControlAspect a closure over the same five values
     * plus the cached annotation, and fills the cache the same way post does if it is still empty.
     */
    static final Response post_aroundBody4(ViewDefinitionResource http_endpoint, AsyncResponse asyncResponse,
            UriInfo uriInfo, ViewDefinition viewDefinition, JoinPoint thisJoinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new ViewDefinitionResource$AjcClosure3(
                    new Object[] { http_endpoint, asyncResponse, uriInfo, viewDefinition, thisJoinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = postAccessAnnotation;
            if (annotation == null) {
                annotation = ViewDefinitionResource.class
                        .getDeclaredMethod("post", AsyncResponse.class, UriInfo.class, ViewDefinition.class)
                        .getAnnotation(AccessControlledMethod.class);
                postAccessAnnotation = annotation;
            }
            return (Response) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracing layer for post: ApiTracerAspect.monitor gets the closure. Any Throwable from it is
     * first passed to RestErrorAspect with the join point, and if that advice returns normally,
     * the original exception is rethrown.
     */
    static final Response post_aroundBody6(ViewDefinitionResource http_endpoint, AsyncResponse asyncResponse,
            UriInfo uriInfo, ViewDefinition viewDefinition, JoinPoint thisJoinPoint) {
        try {
            return (Response) ApiTracerAspect.aspectOf().monitor(new ViewDefinitionResource$AjcClosure5(
                    new Object[] { http_endpoint, asyncResponse, uriInfo, viewDefinition, thisJoinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // If wrapRestExceptionsAdvice throws, its exception replaces e and the rethrow on the
            // next line is not reached.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, e);
            throw rethrow(e);
        }
    }

    /**
     * Request logic of get. It builds a new definition from copyFrom only when the path name is
     * the text of Identifiable.UNPERSISTED_ID and copyFrom is non-null and non-empty; otherwise it
     * loads the named definition with locale. Example: that id with copyFrom absent or empty goes
     * to getViewDefinition with the id as the name.
     */
    static final ViewDefinition get_aroundBody8(final ViewDefinitionResource http_endpoint, final String viewName, final String locale, final String copyFrom, JoinPoint thisJoinPoint) {
        ViewDefinition viewDefinition;
        // && short-circuits, so copyFrom.isEmpty() is only called once copyFrom is known to be
        // non-null.
        if (viewName.equals(String.valueOf(Identifiable.UNPERSISTED_ID)) && (copyFrom != null) && !copyFrom.isEmpty()) {
            viewDefinition = http_endpoint.getViewService().buildViewDefinition(copyFrom);
        } else {
            viewDefinition = http_endpoint.getViewService().getViewDefinition(viewName, locale);
        }

        return viewDefinition;
    }

    /**
     * Transaction layer for get, built like post_aroundBody2; get is annotated
     * RxDefinitionTransactional(readOnly = true).
     */
    static final ViewDefinition get_aroundBody10(ViewDefinitionResource http_endpoint, String viewName, String locale,
            String copyFrom, JoinPoint thisJoinPoint) {
        return (ViewDefinition) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(
                new ViewDefinitionResource$AjcClosure9(
                new Object[] { http_endpoint, viewName, locale, copyFrom, thisJoinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for get; it shares getAccessAnnotation with get, so whichever runs
     * first fills the cache.
     */
    static final ViewDefinition get_aroundBody12(ViewDefinitionResource http_endpoint, String viewName, String locale,
            String copyFrom, JoinPoint thisJoinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new ViewDefinitionResource$AjcClosure11(
                    new Object[] { http_endpoint, viewName, locale, copyFrom, thisJoinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = getAccessAnnotation;
            if (annotation == null) {
                annotation = ViewDefinitionResource.class.getDeclaredMethod("get", String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                getAccessAnnotation = annotation;
            }
            return (ViewDefinition) AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,
                    (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracing layer for get, with the same RestErrorAspect handling and rethrow as
     * post_aroundBody6.
     */
    static final ViewDefinition get_aroundBody14(ViewDefinitionResource http_endpoint, String viewName, String locale,
            String copyFrom, JoinPoint thisJoinPoint) {
        try {
            return (ViewDefinition) ApiTracerAspect.aspectOf().monitor(new ViewDefinitionResource$AjcClosure13(
                    new Object[] { http_endpoint, viewName, locale, copyFrom, thisJoinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, e);
            throw rethrow(e);
        }
    }

    /**
     * Request logic of put: validates using the path name, so the body's name has to match it,
     * then updates through the service.
     */
    static final void put_aroundBody16(final ViewDefinitionResource http_endpoint, final AsyncResponse asyncResponse, final String viewName, final ViewDefinition viewDefinition, final HttpHeaders headers, JoinPoint thisJoinPoint) {
        http_endpoint.validateBeforeUpdate(viewName, viewDefinition);
        // A presence test only: the header with any value, even empty or false, gives true;
        // leaving the header out gives false.
        boolean shouldOverrideOptimisticLock = headers.getRequestHeaders().containsKey(OVERRIDE_OPTIMISTIC_LOCK);
        http_endpoint.getViewService().updateViewDefinition(viewDefinition, shouldOverrideOptimisticLock);
    }

    /**
     * Transaction layer for put; it discards the aspect's result because put returns nothing.
     */
    static final void put_aroundBody18(ViewDefinitionResource http_endpoint, AsyncResponse asyncResponse,
            String viewName, ViewDefinition viewDefinition, HttpHeaders headers, JoinPoint thisJoinPoint) {
        TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new ViewDefinitionResource$AjcClosure17(
                new Object[] { http_endpoint, asyncResponse, viewName, viewDefinition, headers, thisJoinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for put, sharing putAccessAnnotation with put.
     */
    static final void put_aroundBody20(ViewDefinitionResource http_endpoint, AsyncResponse asyncResponse,
            String viewName, ViewDefinition viewDefinition, HttpHeaders headers, JoinPoint thisJoinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new ViewDefinitionResource$AjcClosure19(
                    new Object[] { http_endpoint, asyncResponse, viewName, viewDefinition, headers, thisJoinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = putAccessAnnotation;
            if (annotation == null) {
                annotation = ViewDefinitionResource.class
                        .getDeclaredMethod("put", AsyncResponse.class, String.class, ViewDefinition.class,
                        HttpHeaders.class)
                        .getAnnotation(AccessControlledMethod.class);
                putAccessAnnotation = annotation;
            }
            AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracing layer for put, with the same error handling as the other tracing layers.
     */
    static final void put_aroundBody22(ViewDefinitionResource http_endpoint, AsyncResponse asyncResponse,
            String viewName, ViewDefinition viewDefinition, HttpHeaders headers, JoinPoint thisJoinPoint) {
        try {
            ApiTracerAspect.aspectOf().monitor(new ViewDefinitionResource$AjcClosure21(
                    new Object[] { http_endpoint, asyncResponse, viewName, viewDefinition, headers, thisJoinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, e);
            throw rethrow(e);
        }
    }

    /**
     * Request logic of delete: passes the path name straight to the service, with no local
     * validation.
     */
    static final void delete_aroundBody24(final ViewDefinitionResource http_endpoint, final AsyncResponse asyncResponse, final String viewName, JoinPoint thisJoinPoint) {
        http_endpoint.getViewService().deleteViewDefinition(viewName);
    }

    /**
     * Transaction layer for delete, built like the other transaction layers.
     */
    static final void delete_aroundBody26(ViewDefinitionResource http_endpoint, AsyncResponse asyncResponse,
            String viewName, JoinPoint thisJoinPoint) {
        TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new ViewDefinitionResource$AjcClosure25(
                new Object[] { http_endpoint, asyncResponse, viewName, thisJoinPoint })
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for delete, sharing deleteAccessAnnotation with delete.
     */
    static final void delete_aroundBody28(ViewDefinitionResource http_endpoint, AsyncResponse asyncResponse,
            String viewName, JoinPoint thisJoinPoint) {
        try {
            ProceedingJoinPoint proceedingJoinPoint = new ViewDefinitionResource$AjcClosure27(
                    new Object[] { http_endpoint, asyncResponse, viewName, thisJoinPoint })
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = deleteAccessAnnotation;
            if (annotation == null) {
                annotation = ViewDefinitionResource.class
                        .getDeclaredMethod("delete", AsyncResponse.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                deleteAccessAnnotation = annotation;
            }
            AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracing layer for delete, with the same error handling as the other tracing layers.
     */
    static final void delete_aroundBody30(ViewDefinitionResource http_endpoint, AsyncResponse asyncResponse,
            String viewName, JoinPoint thisJoinPoint) {
        try {
            ApiTracerAspect.aspectOf().monitor(new ViewDefinitionResource$AjcClosure29(
                    new Object[] { http_endpoint, asyncResponse, viewName, thisJoinPoint })
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, e);
            throw rethrow(e);
        }
    }

    /**
     * Builds one method-execution static part for each public endpoint. Each signature gives the
     * modifiers ("1" is the public flag), name, declaring type, colon-separated parameter types
     * and names, declared exceptions (none) and return type. These strings describe the methods as
     * declared, so changing a parameter list means changing them too.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ViewDefinitionResource.java", ViewDefinitionResource.class);
        postStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.view.ViewDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.view.domain.ViewDefinition",
                "asyncResponse:uriInfo:viewDefinition", "", "javax.ws.rs.core.Response"), 102);
        getStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.view.ViewDefinitionResource",
                "java.lang.String:java.lang.String:java.lang.String",
                "name:locale:copyFrom", "", "com.zaldetra.arsys.rx.services.view.domain.ViewDefinition"), 137);
        // The parameter names recorded here (asyncResponse:name:viewDefinition:headers) line up
        // with the argument array that put passes to makeJP.
        putStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.view.ViewDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String:com.zaldetra.arsys.rx.services.view.domain.ViewDefinition:javax.ws.rs.core.HttpHeaders",
                "asyncResponse:name:viewDefinition:headers", "", "void"), 168);
        deleteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.view.ViewDefinitionResource",
                "javax.ws.rs.container.AsyncResponse:java.lang.String",
                "asyncResponse:name", "", "void"), 199);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable is thrown as
        // is. The RuntimeException return type lets callers write throw rethrow(e), so no return
        // is needed after it; the method never returns normally.
        throw (T) thrown;
    }
}
