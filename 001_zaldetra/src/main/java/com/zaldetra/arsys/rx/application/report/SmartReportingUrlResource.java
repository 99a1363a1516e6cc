/*
 * Serves GET on rx/application/smartreporting/url as plain text, returning the URL that
 * SmartReportingUrlService reports. Each layer packs the resource, the UriInfo and one shared
 * JoinPoint into an Object array, wraps it in an around closure and passes that to an aspect.
 * get_aroundBody0 holds the actual service call. The AccessControlledMethod annotation is read
 * once by reflection and cached in a static field that two layers share. Any Throwable is rethrown
 * unchanged.
 */
package com.zaldetra.arsys.rx.application.report;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.report.SmartReportingUrlService;

import java.lang.annotation.Annotation;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Autowired;

@Path("rx/application/smartreporting")
public class SmartReportingUrlResource implements RestfulResource {

	@Autowired
	private SmartReportingUrlService smartReportingUrlService;

	/**
	 * Static description of get's execution, set once in ajc$preClinit and used to build each
	 * request's JoinPoint; get cannot run before the static block sets it.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Holds get's AccessControlledMethod annotation and stays null until the first request looks
	 * it up by reflection.
	 */
	private static Annotation ajc$anno$0;

	static {
		ajc$preClinit();
	}

	/**
	 * Overwrites the injected field with the ServiceLocator's instance on every call, so getUrl
	 * always runs on the located service, not the autowired one.
	 */
	private SmartReportingUrlService getSmartReportingUrlService() {
		this.smartReportingUrlService = ServiceLocator
				.getSmartReportingUrlService();
		return this.smartReportingUrlService;
	}

	// Advice chain: design call -> api tracer -> access control ->
	// transaction -> method body.
	@GET
	@Path("/url")
	@Produces("text/plain")
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Guest, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
	@RxInstanceTransactional(readOnly = true)
	public String get(@Context UriInfo uriInfo) {
		try {
			UriInfo info = uriInfo;
			// The resource is both this and target, and info is the sole argument, matching the
			// signature built in ajc$preClinit.
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, info);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// The slot order must match the casts in the closure's run method: resource, UriInfo,
			// JoinPoint.
			Object[] os = new Object[3];
			os[0] = this;
			os[1] = info;
			os[2] = point;
			ProceedingJoinPoint point1 = new SmartReportingUrlResource$AjcClosure7(
					os).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			// The check is unsynchronized, so concurrent first requests may each do the lookup and
			// each store its result.
			if (annotation == null) {
				annotation = SmartReportingUrlResource.class
						.getDeclaredMethod("get", UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (String) aspect.monitorMethod(point1,
					(AccessControlledMethod) annotation);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	static final String get_aroundBody0(SmartReportingUrlResource resource,
			UriInfo uriInfo, JoinPoint point) {
		// This is the innermost layer, and neither uriInfo nor point is used here.
		String url = resource.getSmartReportingUrlService().getUrl();
		return url;
	}

	static final String get_aroundBody2(SmartReportingUrlResource resource,
			UriInfo info, JoinPoint point) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] os = new Object[3];
		os[0] = resource;
		os[1] = info;
		os[2] = point;
		return (String) aspect
				.manageRxInstanceTransaction(new SmartReportingUrlResource$AjcClosure1(
						os).linkClosureAndJoinPoint(69648));
	}

	static final String get_aroundBody4(SmartReportingUrlResource resource,
			UriInfo info, JoinPoint point) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] os = new Object[3];
			os[0] = resource;
			os[1] = info;
			os[2] = point;
			ProceedingJoinPoint point1 = new SmartReportingUrlResource$AjcClosure3(
					os).linkClosureAndJoinPoint(69648);
			// Shares the ajc$anno$0 cache with get, so whichever layer runs first does the
			// reflective lookup.
			Annotation annotation = ajc$anno$0;
			if (annotation == null) {
				annotation = SmartReportingUrlResource.class
						.getDeclaredMethod("get", UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (String) aspect.monitorMethod(point1,
					(AccessControlledMethod) annotation);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	static final String get_aroundBody6(SmartReportingUrlResource resource,
			UriInfo info, JoinPoint point) {
		try {
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			Object[] os = new Object[3];
			os[0] = resource;
			os[1] = info;
			os[2] = point;
			return (String) aspect
					.monitor(new SmartReportingUrlResource$AjcClosure5(os)
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			// Among the shown layers, only this one reports the failure to RestErrorAspect; the
			// original Throwable is still rethrown afterwards.
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
			throw rethrow(e);
		}
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SmartReportingUrlResource.java",
				SmartReportingUrlResource.class);
		// Describes get as a method execution that takes one UriInfo named uriInfo and returns
		// String.
		ajc$tjp_0 = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "get",
						"com.zaldetra.arsys.rx.application.report.SmartReportingUrlResource",
						"javax.ws.rs.core.UriInfo", "uriInfo", "",
						"java.lang.String"), 53);
	}

	// Rethrows any throwable unchecked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T {
		// The cast is unchecked and erased, so any Throwable, checked or not, escapes without
		// wrapping; callers write throw rethrow(e) because this never returns normally.
		throw (T) thrown;
	}
}
