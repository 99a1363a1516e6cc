/*
 * Exposes notification configurations over REST: POST adds one, GET reads one by its domain and
 * action query parameters, and PUT updates one. Each public endpoint builds a join point from a
 * static part prepared in the static initializer and hands a closure to DesignCallAspect. The
 * static aroundBody methods hand their arguments to, in turn, the API tracer, access control,
 * transaction and feature-check aspects, or do the endpoint's own work. State shared across calls
 * is limited to the static join point parts and lazily cached method annotations.
 */
package com.zaldetra.arsys.rx.application.telemetry.notification;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.Feature;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.FeatureAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.telemetry.notification.domain.NotificationConfiguration;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Every endpoint below lives at this one path; POST, GET and PUT are told apart only by HTTP
 * method, and GET selects a configuration through query parameters rather than a path segment.
 */
@Path("/rx/application/telemetry/notification/config")
public class NotificationConfigResource implements RestfulResource {
	private static final String TELEMETRY_NOTIFICATION_FEATURE_ID = "DRIST-3214";
	/**
	 * DOMAIN and ACTION name both GET's query parameters and the query parameters of the Location
	 * URIs built by POST and PUT, so a returned Location can be fed straight back to GET.
	 */
	private static final String DOMAIN = "domain";
	private static final String ACTION = "action";

	/**
	 * Static parts for the three public methods, assigned once by initJoinPoints; makeJP in each
	 * endpoint reads them, so they must be set before the first request.
	 */
	private static JoinPoint.StaticPart postJoinPoint;
	/**
	 * Annotation caches stay null until the first call that needs them, then hold the annotation
	 * read by reflection from the matching public method.
	 */
	private static Annotation postFeatureAnnotation;
	private static Annotation postAccessControlAnnotation;
	private static JoinPoint.StaticPart getJoinPoint;
	private static Annotation getFeatureAnnotation;
	private static Annotation getAccessControlAnnotation;
	private static JoinPoint.StaticPart putJoinPoint;
	private static Annotation putFeatureAnnotation;
	private static Annotation putAccessControlAnnotation;

	static {
		// Runs once when the class is initialised, before any instance exists, which guarantees
		// the join point static parts are non-null when an endpoint first runs.
		initJoinPoints();
	}

	/**
	 * Administrator-only, read-write transactional endpoint that creates a configuration from the
	 * JSON body.
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Feature(featureId = TELEMETRY_NOTIFICATION_FEATURE_ID)
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
	public Response post(final NotificationConfiguration notificationConfig, @Context UriInfo uriInfo) {
		try {
			// Builds a fresh join point for this call from the shared static part, with this
			// instance as both the executing object and the target, plus the two arguments.
			JoinPoint joinPoint = Factory.makeJP(postJoinPoint, this, this, notificationConfig, uriInfo);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// The closure's argument array always has this layout: index 0 the resource, 1 and 2
			// the method's arguments, 3 the join point; every wrapper below fills it the same way.
			Object[] args = new Object[4];
			args[0] = this;
			args[1] = notificationConfig;
			args[2] = uriInfo;
			args[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new NotificationConfigResource$AjcClosure9(args)
					.linkClosureAndJoinPoint(69648);
			// Looks the @AccessControlledMethod annotation up by reflection only while the cache
			// is null, then stores it so later calls skip getDeclaredMethod.
			Annotation annotation = postAccessControlAnnotation;
			if (annotation == null) {
				annotation = NotificationConfigResource.class.getDeclaredMethod("post", NotificationConfiguration.class, UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				postAccessControlAnnotation = annotation;
			}
			// The aspect returns Object, so the result is cast back to the JAX-RS Response the
			// endpoint declares.
			return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable thrown) {
			// Any Throwable, checked or not, leaves the method unchanged; writing throw here only
			// satisfies the compiler that the method never falls through.
			throw rethrow(thrown);
		}
	}

	/**
	 * Read-only transactional GET; domain and action come from the query string and may be null if
	 * the caller omits either one.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Feature(featureId = TELEMETRY_NOTIFICATION_FEATURE_ID)
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
	@RxRestError(notFoundErrorCode = 302)
	public Response get(@QueryParam(DOMAIN) final String domain, @QueryParam(ACTION) final String action) {
		try {
			// Same construction as in post, but the join point carries the two query values
			// instead of a body and URI info.
			JoinPoint joinPoint = Factory.makeJP(getJoinPoint, this, this, domain, action);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = this;
			args[1] = domain;
			args[2] = action;
			args[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new NotificationConfigResource$AjcClosure19(args)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = getAccessControlAnnotation;
			if (annotation == null) {
				annotation = NotificationConfigResource.class.getDeclaredMethod("get", String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				getAccessControlAnnotation = annotation;
			}
			return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@PUT
	@Produces(MediaType.APPLICATION_JSON)
	@Feature(featureId = TELEMETRY_NOTIFICATION_FEATURE_ID)
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AuthorizationLevel.Administrator)
	@RxRestError(notFoundErrorCode = 302)
	public Response put(final NotificationConfiguration notificationConfig, @Context UriInfo uriInfo) {
		try {
			JoinPoint joinPoint = Factory.makeJP(putJoinPoint, this, this, notificationConfig, uriInfo);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = this;
			args[1] = notificationConfig;
			args[2] = uriInfo;
			args[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new NotificationConfigResource$AjcClosure29(args)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = putAccessControlAnnotation;
			if (annotation == null) {
				annotation = NotificationConfigResource.class.getDeclaredMethod("put", NotificationConfiguration.class, UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				putAccessControlAnnotation = annotation;
			}
			return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Does POST's real work: stores the configuration through the service, then returns 201
	 * Created whose Location is the request's absolute path plus domain and action query
	 * parameters.
	 */
	static final Response post_aroundBody0(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		ServiceLocator.getNotificationConfigService().addNotificationConfig(notificationConfig);

		// For a POST to .../notification/config with domain "d" and action "a", this yields
		// .../notification/config?domain=d&action=a. JAX-RS UriBuilder.queryParam throws
		// IllegalArgumentException on a null value, which here would happen only after the
		// configuration was added.
		URI uri = uriInfo.getAbsolutePathBuilder().queryParam(DOMAIN, notificationConfig.getDomain())
				.queryParam(ACTION, notificationConfig.getAction()).build();

		return Response.created(uri).build();
	}

	static final Response post_aroundBody2(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		try {
			FeatureAspect aspect = FeatureAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = resource;
			args[1] = notificationConfig;
			args[2] = uriInfo;
			args[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new NotificationConfigResource$AjcClosure1(args)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = postFeatureAnnotation;
			if (annotation == null) {
				annotation = NotificationConfigResource.class.getDeclaredMethod("post", NotificationConfiguration.class, UriInfo.class)
						.getAnnotation(Feature.class);
				postFeatureAnnotation = annotation;
			}
			// checkFeatureEnabled receives the annotation so it can read the featureId; the
			// returned Object is cast to Response.
			return (Response) aspect.checkFeatureEnabled(proceedingJoinPoint, (Feature) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Transaction layer: the closure is handed to manageRxInstanceTransaction with no annotation
	 * argument and, unlike the other layers, no catch block around the call.
	 */
	static final Response post_aroundBody4(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] args = new Object[4];
		args[0] = resource;
		args[1] = notificationConfig;
		args[2] = uriInfo;
		args[3] = joinPoint;
		return (Response) aspect.manageRxInstanceTransaction(new NotificationConfigResource$AjcClosure3(args).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer: shares the postAccessControlAnnotation cache with the public post
	 * method, so whichever runs first fills it for both.
	 */
	static final Response post_aroundBody6(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = resource;
			args[1] = notificationConfig;
			args[2] = uriInfo;
			args[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new NotificationConfigResource$AjcClosure5(args)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = postAccessControlAnnotation;
			if (annotation == null) {
				annotation = NotificationConfigResource.class.getDeclaredMethod("post", NotificationConfiguration.class, UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				postAccessControlAnnotation = annotation;
			}
			return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Tracing layer, the only one that reports failures: any Throwable from the traced call is
	 * passed with the join point to RestErrorAspect before being rethrown.
	 */
	static final Response post_aroundBody8(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = resource;
			args[1] = notificationConfig;
			args[2] = uriInfo;
			args[3] = joinPoint;
			return (Response) aspect.monitor(new NotificationConfigResource$AjcClosure7(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			// If wrapRestExceptionsAdvice throws an exception of its own, that exception
			// propagates in place of the original, and the rethrow on the next line is never
			// reached.
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw rethrow(e);
		}
	}

	/**
	 * Does GET's real work: fetches the configuration for the domain and action pair and returns
	 * 200 OK with it as the entity, whatever the service returns.
	 */
	static final Response get_aroundBody10(NotificationConfigResource resource, String domain, String action, JoinPoint joinPoint) {
		NotificationConfiguration notificationConfig = ServiceLocator.getNotificationConfigService()
				.getNotificationConfig(domain, action);
		return Response.status(Response.Status.OK).entity(notificationConfig)
				.build();
	}

	static final Response get_aroundBody12(NotificationConfigResource resource, String domain, String action, JoinPoint joinPoint) {
		try {
			FeatureAspect aspect = FeatureAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = resource;
			args[1] = domain;
			args[2] = action;
			args[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new NotificationConfigResource$AjcClosure11(args)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = getFeatureAnnotation;
			if (annotation == null) {
				annotation = NotificationConfigResource.class.getDeclaredMethod("get", String.class, String.class)
						.getAnnotation(Feature.class);
				getFeatureAnnotation = annotation;
			}
			return (Response) aspect.checkFeatureEnabled(proceedingJoinPoint, (Feature) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final Response get_aroundBody14(NotificationConfigResource resource, String domain, String action, JoinPoint joinPoint) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] args = new Object[4];
		args[0] = resource;
		args[1] = domain;
		args[2] = action;
		args[3] = joinPoint;
		return (Response) aspect.manageRxInstanceTransaction(new NotificationConfigResource$AjcClosure13(args).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer for get, sharing getAccessControlAnnotation with the public get method.
	 */
	static final Response get_aroundBody16(NotificationConfigResource resource, String domain, String action, JoinPoint joinPoint) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = resource;
			args[1] = domain;
			args[2] = action;
			args[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new NotificationConfigResource$AjcClosure15(args)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = getAccessControlAnnotation;
			if (annotation == null) {
				annotation = NotificationConfigResource.class.getDeclaredMethod("get", String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				getAccessControlAnnotation = annotation;
			}
			return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Tracing layer for get; failures go to RestErrorAspect with this call's join point, then
	 * propagate.
	 */
	static final Response get_aroundBody18(NotificationConfigResource resource, String domain, String action, JoinPoint joinPoint) {
		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = resource;
			args[1] = domain;
			args[2] = action;
			args[3] = joinPoint;
			return (Response) aspect.monitor(new NotificationConfigResource$AjcClosure17(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw rethrow(e);
		}
	}

	/**
	 * Does PUT's real work: updates the stored configuration, then builds a Location URI the same
	 * way POST does.
	 */
	static final Response put_aroundBody20(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		ServiceLocator.getNotificationConfigService().updateNotificationConfig(notificationConfig);

		URI uri = uriInfo.getAbsolutePathBuilder().queryParam(DOMAIN, notificationConfig.getDomain())
				.queryParam(ACTION, notificationConfig.getAction()).build();

		// Unlike POST's 201 Created, PUT answers 200 OK while still setting the Location header to
		// the domain and action query URI.
		return Response.ok().location(uri).build();
	}

	static final Response put_aroundBody22(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		try {
			FeatureAspect aspect = FeatureAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = resource;
			args[1] = notificationConfig;
			args[2] = uriInfo;
			args[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new NotificationConfigResource$AjcClosure21(args)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = putFeatureAnnotation;
			if (annotation == null) {
				annotation = NotificationConfigResource.class.getDeclaredMethod("put", NotificationConfiguration.class, UriInfo.class)
						.getAnnotation(Feature.class);
				putFeatureAnnotation = annotation;
			}
			return (Response) aspect.checkFeatureEnabled(proceedingJoinPoint, (Feature) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Transaction layer for put; the closure carries the configuration and URI info so the update
	 * runs with them inside the managed transaction.
	 */
	static final Response put_aroundBody24(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] args = new Object[4];
		args[0] = resource;
		args[1] = notificationConfig;
		args[2] = uriInfo;
		args[3] = joinPoint;
		return (Response) aspect.manageRxInstanceTransaction(new NotificationConfigResource$AjcClosure23(args).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer for put, sharing putAccessControlAnnotation with the public put method.
	 */
	static final Response put_aroundBody26(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = resource;
			args[1] = notificationConfig;
			args[2] = uriInfo;
			args[3] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new NotificationConfigResource$AjcClosure25(args)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = putAccessControlAnnotation;
			if (annotation == null) {
				annotation = NotificationConfigResource.class.getDeclaredMethod("put", NotificationConfiguration.class, UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				putAccessControlAnnotation = annotation;
			}
			return (Response) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Tracing layer for put; like the other two, it reports any failure to RestErrorAspect before
	 * rethrowing.
	 */
	static final Response put_aroundBody28(NotificationConfigResource resource, NotificationConfiguration notificationConfig, UriInfo uriInfo, JoinPoint joinPoint) {
		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			Object[] args = new Object[4];
			args[0] = resource;
			args[1] = notificationConfig;
			args[2] = uriInfo;
			args[3] = joinPoint;
			return (Response) aspect.monitor(new NotificationConfigResource$AjcClosure27(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw rethrow(e);
		}
	}

	/**
	 * Builds one static part per public method, naming the kind of join point, modifiers,
	 * declaring type, parameter types and names, and return type; the type and name strings must
	 * stay in step with the real method signatures if those change.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("NotificationConfigResource.java", NotificationConfigResource.class);
		postJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.telemetry.notification.NotificationConfigResource",
				"com.zaldetra.arsys.rx.services.telemetry.notification.domain.NotificationConfiguration:javax.ws.rs.core.UriInfo", "notificationConfig:uriInfo", "", "javax.ws.rs.core.Response"), 63);
		getJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.telemetry.notification.NotificationConfigResource",
				"java.lang.String:java.lang.String", "domain:action", "", "javax.ws.rs.core.Response"), 92);
		putJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "put", "com.zaldetra.arsys.rx.application.telemetry.notification.NotificationConfigResource",
				"com.zaldetra.arsys.rx.services.telemetry.notification.domain.NotificationConfiguration:javax.ws.rs.core.UriInfo", "notificationConfig:uriInfo", "", "javax.ws.rs.core.Response"), 121);
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because generic types are erased, this cast does no runtime check, so the throwable
		// leaves unwrapped; callers infer T as an unchecked type, and the declared return type
		// lets them write throw rethrow(...).
		throw (T) thrown;
	}
}
