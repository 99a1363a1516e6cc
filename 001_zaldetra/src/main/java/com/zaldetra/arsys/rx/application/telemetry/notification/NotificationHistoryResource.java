/*
 * Serves a read-only GET that returns notification history records as JSON, selected by the domain
 * and action query parameters. Each request passes through a nested series of static steps. Every
 * step packs the resource, both parameters and one per-request join point into a four-slot array,
 * wraps the array in a closure, and hands it to an aspect whose proceed resumes the next step. The
 * join-point template and the two annotation caches are static and shared by all requests. Any
 * throwable that escapes a step is rethrown unchanged.
 */
package com.zaldetra.arsys.rx.application.telemetry.notification;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.Feature;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.FeatureAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Path("/rx/application/telemetry/notification/history")
public class NotificationHistoryResource implements RestfulResource {
    /**
     * Query-parameter names bound to get's two arguments; an absent parameter arrives as null.
     */
    private static final String DOMAIN = "domain";
    private static final String ACTION = "action";
    private static final String TELEMETRY_NOTIFICATION_FEATURE_ID = "DRIST-3214";
    /**
     * Static description of get's execution, built once by initJoinPoints and combined with each
     * call's receiver and arguments in get.
     */
    private static JoinPoint.StaticPart getJoinPoint;
    /**
     * Lazily filled caches of get's annotations, so reflection runs only while a field is still
     * null; a repeated lookup yields the same annotation.
     */
    private static Annotation featureAnnotation;
    private static Annotation accessControlAnnotation;

    static {
        // Must run before any request, since get hands getJoinPoint to Factory.makeJP; the static
        // initializer guarantees that order.
        initJoinPoints();
    }

    // Advice chain: design call -> API trace -> access control -> transaction -> feature check -> body
    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Feature(featureId = TELEMETRY_NOTIFICATION_FEATURE_ID)
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
    public Response get(@QueryParam(DOMAIN) String domain, @QueryParam(ACTION) String action) {
        try {
            // Per-request join point with this as both caller and target and domain and action as
            // arguments, e.g. domain is null when the query omits it.
            JoinPoint joinPoint = Factory.makeJP(getJoinPoint, this, this, domain, action);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Slot order is fixed: 0 resource, 1 domain, 2 action, 3 join point; the closures cast
            // by position, so reordering fails with a ClassCastException.
            Object[] state = new Object[4];
            state[0] = this;
            state[1] = domain;
            state[2] = action;
            state[3] = joinPoint;
            // The returned ProceedingJoinPoint runs this closure's run on proceed, continuing into
            // traceApi.
            ProceedingJoinPoint proceedingJoinPoint = new NotificationHistoryResource$AjcClosure9(state)
                    .linkClosureAndJoinPoint(69648);
            // The design-call step receives the access-control annotation, read through the same
            // cache that checkAccessControl fills.
            Annotation annotation = accessControlAnnotation;
            if (annotation == null) {
                annotation = NotificationHistoryResource.class.getDeclaredMethod("get", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                accessControlAnnotation = annotation;
            }
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable e) {
            // Reflection failures and checked exceptions from the aspect leave unwrapped through
            // rethrow.
            throw rethrow(e);
        }
    }

    static final Response getHistory(NotificationHistoryResource resource, String domain, String action,
            JoinPoint joinPoint) {
        // Only domain and action are used, passed to the history service exactly as received,
        // nulls included.
        List historyRecords = ServiceLocator.getNotificationHistoryService().getHistoryRecords(domain, action);
        // The returned list becomes the entity of a 200 response with JSON content type.
        return Response.ok(historyRecords, MediaType.APPLICATION_JSON).build();
    }

    static final Response checkFeature(NotificationHistoryResource resource, String domain, String action,
            JoinPoint joinPoint) {
        try {
            FeatureAspect aspect = FeatureAspect.aspectOf();
            Object[] state = new Object[4];
            state[0] = resource;
            state[1] = domain;
            state[2] = action;
            state[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new NotificationHistoryResource$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            // Same lazy cache as in get; renaming get or changing its parameters makes
            // getDeclaredMethod throw NoSuchMethodException, which surfaces through rethrow.
            Annotation annotation = featureAnnotation;
            if (annotation == null) {
                annotation = NotificationHistoryResource.class.getDeclaredMethod("get", String.class, String.class)
                        .getAnnotation(Feature.class);
                featureAnnotation = annotation;
            }
            // The cached annotation carries TELEMETRY_NOTIFICATION_FEATURE_ID to the feature
            // aspect.
            return (Response) aspect.checkFeatureEnabled(proceedingJoinPoint, (Feature) annotation);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static final Response manageTransaction(NotificationHistoryResource resource, String domain, String action,
            JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] state = new Object[4];
        state[0] = resource;
        state[1] = domain;
        state[2] = action;
        state[3] = joinPoint;
        // Unlike the other steps there is no annotation lookup and no catch block; the transaction
        // aspect receives only the linked closure.
        return (Response) aspect.manageRxInstanceTransaction(new NotificationHistoryResource$AjcClosure3(state)
                .linkClosureAndJoinPoint(69648));
    }

    static final Response checkAccessControl(NotificationHistoryResource resource, String domain, String action,
            JoinPoint joinPoint) {
        try {
            AccessControlAspect aspect = AccessControlAspect.aspectOf();
            Object[] state = new Object[4];
            state[0] = resource;
            state[1] = domain;
            state[2] = action;
            state[3] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new NotificationHistoryResource$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = accessControlAnnotation;
            if (annotation == null) {
                annotation = NotificationHistoryResource.class.getDeclaredMethod("get", String.class, String.class)
                        .getAnnotation(AccessControlledMethod.class);
                accessControlAnnotation = annotation;
            }
            // Resuming this proceeding join point runs the closure built with the same four slots,
            // so the step after access control sees the original arguments.
            return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static final Response traceApi(NotificationHistoryResource resource, String domain, String action,
            JoinPoint joinPoint) {
        try {
            ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
            Object[] state = new Object[4];
            state[0] = resource;
            state[1] = domain;
            state[2] = action;
            state[3] = joinPoint;
            // Resuming this closure continues into checkAccessControl.
            return (Response) aspect.monitor(new NotificationHistoryResource$AjcClosure7(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // The error advice sees the original join point and throwable first; if it throws, its
            // exception propagates instead, otherwise the original throwable is rethrown
            // unchanged.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw rethrow(e);
        }
    }

    private static void initJoinPoints() {
        // The factory ties the join-point metadata to this class so signatures resolve against
        // NotificationHistoryResource.
        Factory factory = new Factory("NotificationHistoryResource.java", NotificationHistoryResource.class);
        // Describes get(String domain, String action) returning Response as a method-execution
        // join point, matching the method whose annotations the caches read.
        getJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "get",
                "com.zaldetra.arsys.rx.application.telemetry.notification.NotificationHistoryResource",
                "java.lang.String:java.lang.String", "domain:action", "", "javax.ws.rs.core.Response"), 50);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared RuntimeException is never produced; it lets callers write throw rethrow(e)
        // so the branch visibly ends, while the unchecked cast lets the original throwable,
        // checked or not, propagate as is.
        throw (T) thrown;
    }
}
