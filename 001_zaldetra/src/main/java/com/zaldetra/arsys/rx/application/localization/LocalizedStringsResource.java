/*
 * Serves REST endpoints that read, bulk-update and delete the localized strings of a bundle, and
 * the localization service does the storage work. Each public endpoint packs itself, its arguments
 * and a join point into a state array and gives a closure over that array to the design-call
 * advice. The static aroundBody methods are the later layers, and each one wraps the next step in
 * a new closure over the same values. The static initializer builds the join-point parts before
 * any request can arrive. Each endpoint's AccessControlledMethod annotation is found by reflection
 * once and cached in a static field that the endpoint and its access-control step share.
 */
package com.zaldetra.arsys.rx.application.localization;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.localization.LocalizationService;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedStringId;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Autowired;

@Path("rx/application/localizedstrings")
public class LocalizedStringsResource implements RestfulResource {

    /**
     * Spring injects this field, but getLocalizationService overwrites it from ServiceLocator on
     * every call, and every body step reaches the service through that getter.
     */
    @Autowired
    private LocalizationService localizationService;

    /**
     * Static join-point descriptions for get, post and delete (suffixes 0, 1, 2), filled by
     * ajc$preClinit. The matching ajc$anno fields start null and receive the same method's
     * AccessControlledMethod annotation on first use.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static Annotation ajc$anno$1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static Annotation ajc$anno$2;

    static {
        // Must run when the class loads, because get, post and delete pass ajc$tjp_0..2 to
        // Factory.makeJP, and those static fields are null until this runs.
        ajc$preClinit();
    }

    /**
     * Each call reassigns the field from ServiceLocator before returning it, so the result is the
     * locator's service whatever was injected.
     */
    private LocalizationService getLocalizationService() {
        this.localizationService = ServiceLocator.getLocalizationService();
        return this.localizationService;
    }

    // Advice chain: design call -> API tracer -> access control -> transaction -> body.
    @GET
    @Path("/{bundleId}")
    @Produces("application/json")
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(
            authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @RxRestError(notFoundErrorCode = 1740)
    public Map<String, String> get(@Context final UriInfo uriInfo,
                                   @PathParam(value = "bundleId") final String bundleId,
                                   @QueryParam(value = "locale") final String locale) {
        // All three endpoints share this shape: build the join point, wrap this call's state in a
        // closure linked to it, resolve the cached annotation, and let
        // DesignCallAspect.monitorMethod drive the rest of the chain. The advice result is cast
        // back to the endpoint's return type.
        try {
            // The argument array follows get's parameter order, and it is what the advice sees as
            // the call's arguments through the join point.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {uriInfo, bundleId, locale});
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // The state layout is resource first, then the parameters, then the join point last.
            // The closures unpack it by these fixed indexes, so the order here must not change.
            ProceedingJoinPoint proceedingPoint = new LocalizedStringsResource$AjcClosure7(
                    new Object[] {this, uriInfo, bundleId, locale, point}).linkClosureAndJoinPoint(69648);
            // Lazy cache shared with get_aroundBody4: whichever runs first does the reflective
            // lookup and stores the result. The parameter types must match get exactly, or
            // getDeclaredMethod throws NoSuchMethodException, which the catch below rethrows.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = LocalizedStringsResource.class
                        .getDeclaredMethod("get", UriInfo.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$0 = annotation;
            }
            // The unchecked cast relies on the chain returning the map produced by get_aroundBody0
            // through the transaction closure.
            return (Map<String, String>) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            // Catches everything, including checked exceptions from reflection or from advice, and
            // rethrows it unchanged through rethrow$, so the endpoint declares none of them.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Imports a map of key to text into a bundle for one locale. It needs SubAdministrator access
     * with overlay and design-call checks, and deleteExtraStrings is passed unchanged to
     * updateStrings.
     */
    @POST
    @Path("/{bundleId}")
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(
            authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
            promoteStructAdmin = true,
            checkOverlayAccess = true,
            designCall = true
    )
    @RxRestError(internalServerErrorCode = 1)
    public Response post(@PathParam(value = "bundleId") final String bundleId,
                         @QueryParam(value = "locale") String locale,
                         @QueryParam(value = "ownerType") final String ownerType,
                         @QueryParam(value = "deleteExtraStrings") final boolean deleteExtraStrings,
                         @NotNull final Map<String, String> inputStrings) {
        try {
            // deleteExtraStrings is boxed with Conversions.booleanObject because the join-point
            // arguments and the closure state are Object arrays. The closures unbox it again with
            // Conversions.booleanValue.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {bundleId, locale, ownerType,
                    Conversions.booleanObject(deleteExtraStrings), inputStrings});
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            ProceedingJoinPoint proceedingPoint = new LocalizedStringsResource$AjcClosure15(
                    new Object[] {this, bundleId, locale, ownerType, Conversions.booleanObject(deleteExtraStrings),
                            inputStrings, point}).linkClosureAndJoinPoint(69648);
            // Same lazy cache as in get, kept in ajc$anno$1. The lookup must use boolean.class,
            // not Boolean.class, to find this signature.
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = LocalizedStringsResource.class
                        .getDeclaredMethod("post", String.class, String.class, String.class, boolean.class, Map.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$1 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Deletes one string identified by bundle, key and locale. Unlike get and post it is marked
     * RxInstanceTransactional, and delete_aroundBody18 matches this by calling
     * manageRxInstanceTransaction.
     */
    @DELETE
    @Path("/{bundleId}/{key}/{locale}")
    @RxInstanceTransactional(readOnly = false)
    @AccessControlledMethod(
            authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator,
            promoteStructAdmin = true,
            checkOverlayAccess = true,
            designCall = true
    )
    @RxRestError(notFoundErrorCode = 1740)
    public void delete(@PathParam(value = "bundleId") final String bundleId,
                       @PathParam(value = "key") final String stringKey,
                       @PathParam(value = "locale") final String locale) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[] {bundleId, stringKey, locale});
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            ProceedingJoinPoint proceedingPoint = new LocalizedStringsResource$AjcClosure23(
                    new Object[] {this, bundleId, stringKey, locale, point}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = LocalizedStringsResource.class
                        .getDeclaredMethod("delete", String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$2 = annotation;
            }
            // The advice's return value is dropped because delete returns nothing.
            aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Maps the ownerType query text to an OwnerType by exact, case-sensitive comparison. For
     * example, "viewComponent" gives ViewComponentDefinition, while "ViewComponent" or "" reaches
     * the else branch and throws RxApplicationException 12056 carrying the given text. A null
     * argument would fail on equals, so callers must filter out null first, as post_aroundBody8
     * does.
     */
    private LocalizedStringId.OwnerType getEnumOwnerType(final String ownerType) {
        LocalizedStringId.OwnerType owner = null;
        if (ownerType.equals("server")) {
            owner = LocalizedStringId.OwnerType.ServerCode;
        } else if (ownerType.equals("client")) {
            owner = LocalizedStringId.OwnerType.ClientCode;
        } else if (ownerType.equals("login")){
            owner = LocalizedStringId.OwnerType.LoginComponent;
        } else if (ownerType.equals("viewComponent")){
            owner = LocalizedStringId.OwnerType.ViewComponentDefinition;
        } else if (ownerType.equals("rule")) {
            owner = LocalizedStringId.OwnerType.RuleDefinition;
        } else if (ownerType.equals("process")) {
            owner = LocalizedStringId.OwnerType.ProcessDefinition;
        } else {
            throw new RxApplicationException(12056, ownerType);
        }
        return owner;
    }

    /**
     * Innermost GET step: builds a key from the bundle and locale, with the owner fixed to
     * ClientCode and the other fields null, and returns the service's string map for that key.
     */
    static final Map get_aroundBody0(LocalizedStringsResource resource, UriInfo uriInfo, String bundleId,
            String locale, JoinPoint point) {
        LocalizedStringId key = new LocalizedStringId(bundleId, locale, null, null, LocalizedStringId.OwnerType.ClientCode, null);
        return resource.getLocalizationService().getStringMap(key);
    }

    /**
     * Transaction layer for GET: runs the closure over get_aroundBody0 inside a definition
     * transaction, which matches RxDefinitionTransactional on get.
     */
    static final Map get_aroundBody2(LocalizedStringsResource resource, UriInfo uriInfo, String bundleId,
            String locale, JoinPoint point) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        return (Map) aspect.manageRxDefinitionTransaction(new LocalizedStringsResource$AjcClosure1(
                new Object[] {resource, uriInfo, bundleId, locale, point}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for GET: gives AccessControlAspect a closure for the next step together
     * with get's cached annotation, which requires ValidUser. It fills ajc$anno$0 if the endpoint
     * has not already done so.
     */
    static final Map get_aroundBody4(LocalizedStringsResource resource, UriInfo uriInfo, String bundleId,
            String locale, JoinPoint point) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            ProceedingJoinPoint proceedingPoint = new LocalizedStringsResource$AjcClosure3(
                    new Object[] {resource, uriInfo, bundleId, locale, point}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = LocalizedStringsResource.class
                        .getDeclaredMethod("get", UriInfo.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$0 = annotation;
            }
            return (Map) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Tracing layer for GET: any throwable from the traced steps is first passed with the join
     * point to RestErrorAspect.wrapRestExceptionsAdvice. If that call returns normally, the same
     * throwable is rethrown.
     */
    static final Map get_aroundBody6(LocalizedStringsResource resource, UriInfo uriInfo, String bundleId,
            String locale, JoinPoint point) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            return (Map) aspect.monitor(new LocalizedStringsResource$AjcClosure5(
                    new Object[] {resource, uriInfo, bundleId, locale, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
            throw rethrow$(e);
        }
    }

    /**
     * Innermost POST step. An absent or empty ownerType leaves owner null; any other value is
     * mapped, and an unknown one throws before the service is called.
     */
    static final Response post_aroundBody8(LocalizedStringsResource resource, String bundleId, String locale,
            String ownerType, boolean deleteExtraStrings, Map inputStrings, JoinPoint point) {
        LocalizedStringId.OwnerType owner = null;
        if (ownerType != null && !ownerType.isEmpty()) {
            owner = resource.getEnumOwnerType(ownerType);
        }
        // The locale is reassigned only inside this step, so a request without one stores its
        // strings under "default".
        if (locale == null || locale.isEmpty()) {
            locale = "default";
        }
        List<String> failedToCreateStrings =
                resource.getLocalizationService().updateStrings(bundleId, owner, locale, deleteExtraStrings, inputStrings);
        // Strings the service reports as not created are joined with commas into a 200 response
        // body; for example ["a","b"] ends the message with "[ a,b ]". A null or empty list gives
        // an empty 200.
        if (failedToCreateStrings != null && !failedToCreateStrings.isEmpty()) {
            String ignoredStrings = String.join(",", failedToCreateStrings);
            Response response = Response.ok("These strings were not imported as the owner information was not present: [ " + ignoredStrings + " ]").build();
            return response;
        } else {
            return Response.ok().build();
        }
    }

    /**
     * Transaction layer for POST: runs a writable definition transaction, per
     * RxDefinitionTransactional(readOnly = false). deleteExtraStrings is boxed again for the new
     * closure's state.
     */
    static final Response post_aroundBody10(LocalizedStringsResource resource, String bundleId, String locale,
            String ownerType, boolean deleteExtraStrings, Map inputStrings, JoinPoint point) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        return (Response) aspect.manageRxDefinitionTransaction(new LocalizedStringsResource$AjcClosure9(
                new Object[] {resource, bundleId, locale, ownerType, Conversions.booleanObject(deleteExtraStrings),
                        inputStrings, point}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for POST. It shares ajc$anno$1 with post, so whichever runs first does
     * the reflective lookup, and the annotation it passes asks for SubAdministrator with overlay
     * and design-call checks.
     */
    static final Response post_aroundBody12(LocalizedStringsResource resource, String bundleId, String locale,
            String ownerType, boolean deleteExtraStrings, Map inputStrings, JoinPoint point) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            ProceedingJoinPoint proceedingPoint = new LocalizedStringsResource$AjcClosure11(
                    new Object[] {resource, bundleId, locale, ownerType, Conversions.booleanObject(deleteExtraStrings),
                            inputStrings, point}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = LocalizedStringsResource.class
                        .getDeclaredMethod("post", String.class, String.class, String.class, boolean.class, Map.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$1 = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Tracing layer for POST, with the same error path as get_aroundBody6: the REST error advice
     * sees the throwable before it is rethrown unchanged.
     */
    static final Response post_aroundBody14(LocalizedStringsResource resource, String bundleId, String locale,
            String ownerType, boolean deleteExtraStrings, Map inputStrings, JoinPoint point) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            return (Response) aspect.monitor(new LocalizedStringsResource$AjcClosure13(
                    new Object[] {resource, bundleId, locale, ownerType, Conversions.booleanObject(deleteExtraStrings),
                            inputStrings, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
            throw rethrow$(e);
        }
    }

    /**
     * Innermost DELETE step. The LocalizedStringId constructor gets bundleId, locale, stringKey in
     * that order, while the URL path gives bundleId, key, locale.
     */
    static final void delete_aroundBody16(LocalizedStringsResource resource, String bundleId, String stringKey,
            String locale, JoinPoint point) {
        LocalizedStringId localizedStringId = new LocalizedStringId(bundleId, locale, stringKey);
        resource.getLocalizationService().deleteString(localizedStringId);
    }

    /**
     * Transaction layer for DELETE: uses an instance transaction rather than the definition
     * transaction used by GET and POST.
     */
    static final void delete_aroundBody18(LocalizedStringsResource resource, String bundleId, String stringKey,
            String locale, JoinPoint point) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        aspect.manageRxInstanceTransaction(new LocalizedStringsResource$AjcClosure17(
                new Object[] {resource, bundleId, stringKey, locale, point}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Access-control layer for DELETE: fills ajc$anno$2 on first use and ignores the advice
     * result, since the body returns nothing.
     */
    static final void delete_aroundBody20(LocalizedStringsResource resource, String bundleId, String stringKey,
            String locale, JoinPoint point) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            ProceedingJoinPoint proceedingPoint = new LocalizedStringsResource$AjcClosure19(
                    new Object[] {resource, bundleId, stringKey, locale, point}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = LocalizedStringsResource.class
                        .getDeclaredMethod("delete", String.class, String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$2 = annotation;
            }
            aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Tracing layer for DELETE, with the same error handling as the GET and POST tracing layers.
     */
    static final void delete_aroundBody22(LocalizedStringsResource resource, String bundleId, String stringKey,
            String locale, JoinPoint point) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            aspect.monitor(new LocalizedStringsResource$AjcClosure21(
                    new Object[] {resource, bundleId, stringKey, locale, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
            throw rethrow$(e);
        }
    }

    /**
     * Builds one static join-point part for each of get, post and delete. Each part describes a
     * public method execution with its declaring type, colon-separated parameter types and names,
     * and return type, and the Factory is given the source file name and class.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LocalizedStringsResource.java", LocalizedStringsResource.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.localization.LocalizedStringsResource",
                "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String", "uriInfo:bundleId:locale", "",
                "java.util.Map"), 72);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.localization.LocalizedStringsResource",
                "java.lang.String:java.lang.String:java.lang.String:boolean:java.util.Map",
                "bundleId:locale:ownerType:deleteExtraStrings:inputStrings", "", "javax.ws.rs.core.Response"), 100);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delete",
                "com.zaldetra.arsys.rx.application.localization.LocalizedStringsResource",
                "java.lang.String:java.lang.String:java.lang.String", "bundleId:stringKey:locale", "", "void"), 144);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes this cast to T unchecked at run time, so any throwable, checked or not,
        // leaves unchanged. The RuntimeException return type only lets callers write throw
        // rethrow$(e), and the method never returns normally.
        throw (T) thrown;
    }

}
