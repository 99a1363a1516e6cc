/*
 * Serves two read-only GET endpoints that return license usage for a license type and operation,
 * with an optional bundle ID, count type and date range. Each public get builds an AspectJ join
 * point from a static part prepared at class load, packs itself, its arguments and that join point
 * into a closure, and hands it to DesignCallAspect.monitorMethod with the method's
 * AccessControlledMethod annotation. The static helpers form matching layers for each overload:
 * tracing with REST error wrapping, access control, an instance transaction, and then the body.
 * The body parses the count type, checks the dates and queries the license service. The overload
 * without a bundle ID ends by calling the bundle overload with a null bundle ID.
 */
package com.zaldetra.arsys.rx.application.license;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.license.domain.LicenseCountType;
import com.zaldetra.arsys.rx.services.license.domain.LicenseUsage;

import java.lang.annotation.Annotation;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Path("/rx/application/license/licenseusage")
public class LicenseUsageResource implements RestfulResource {

	/**
	 * Handles requests without a bundle ID, and gets its result from whatever
	 * DesignCallAspect.monitorMethod returns for the closure, cast to LicenseUsage.
	 */
	@GET
	@Path("/{licenseType}/{operation}")
	@Produces("application/json")
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
	public LicenseUsage get(
			@PathParam("licenseType") String licenseType,
			@PathParam("operation") String operation,
			@QueryParam("countType") String countTypeString,
			@QueryParam("startDate") String startDate,
			@QueryParam("endDate") String endDate) {
		try {
			JoinPoint jp = Factory.makeJP(staticPart, this, this, new Object[] {
					licenseType, operation, countTypeString, startDate, endDate });
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// The state array order must match what the closure casts its state back to, with the
			// join point last.
			ProceedingJoinPoint closure = new LicenseUsageResource$AjcClosure7(
					new Object[] { this, licenseType, operation,
							countTypeString, startDate, endDate, jp })
					.linkClosureAndJoinPoint(69648);
			// The annotation is looked up reflectively on the first call and reused afterwards.
			// The parameter list must name the five-string overload, or getDeclaredMethod throws
			// NoSuchMethodException, which the catch below rethrows.
			Annotation annotation = cachedAnnotation;
			if (annotation == null) {
				annotation = LicenseUsageResource.class.getDeclaredMethod("get",
						String.class, String.class, String.class,
						String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				cachedAnnotation = annotation;
			}
			return (LicenseUsage) aspect.monitorMethod(closure,
					(AccessControlledMethod) annotation);
		} catch (Throwable e) {
			// rethrow lets any Throwable, checked or not, leave this method unchanged without a
			// throws clause.
			throw rethrow(e);
		}
	}

	/**
	 * Same flow as the five-argument get, but with bundleStaticPart, a six-element argument array
	 * and the bundle annotation cache.
	 */
	@GET
	@Path("/{licenseType}/{operation}/{bundleId}")
	@Produces("application/json")
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)
	public LicenseUsage get(
			@PathParam("licenseType") String licenseType,
			@PathParam("operation") String operation,
			@PathParam("bundleId") String bundleId,
			@QueryParam("countType") String countTypeString,
			@QueryParam("startDate") String startDate,
			@QueryParam("endDate") String endDate) {
		try {
			JoinPoint jp = Factory.makeJP(bundleStaticPart, this, this, new Object[] {
					licenseType, operation, bundleId, countTypeString, startDate,
					endDate });
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			ProceedingJoinPoint closure = new LicenseUsageResource$AjcClosure15(
					new Object[] { this, licenseType, operation, bundleId,
							countTypeString, startDate, endDate, jp })
					.linkClosureAndJoinPoint(69648);
			// Shared with checkAccessWithBundle, so whichever of the two runs first fills the
			// cache for both.
			Annotation annotation = cachedBundleAnnotation;
			if (annotation == null) {
				annotation = LicenseUsageResource.class.getDeclaredMethod("get",
						String.class, String.class, String.class,
						String.class, String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				cachedBundleAnnotation = annotation;
			}
			return (LicenseUsage) aspect.monitorMethod(closure,
					(AccessControlledMethod) annotation);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Compares the strings lexically, not as dates, so only formats whose text order matches time
	 * order give a chronological check. Equal values pass. For example, start "b" with end "a"
	 * gives a positive compareTo and throws error 12118 with the message "b, a". A null startDate
	 * or endDate throws NullPointerException.
	 */
	private void validateDates(String startDate, String endDate) {
		if (startDate.compareTo(endDate) > 0) {
			throw new RxApplicationException(12118, startDate + ", " + endDate);
		}
	}

	/**
	 * Forwards the call without bundle ID to the bundle variant of get, using
	 * a null bundle ID.
	 */
	static final LicenseUsage getWithoutBundleDelegate(
			LicenseUsageResource resourceObj, String licenseType,
			String operation, String countTypeString, String startDate,
			String endDate, JoinPoint jp) {

		// The call goes through the public six-argument get, so the bundle overload's own aspect
		// chain runs on top of the one already running here.
		return resourceObj.get(licenseType, operation, null, countTypeString,
				startDate, endDate);
	}

	/**
	 * Runs {@link #getWithoutBundleDelegate} inside an instance transaction.
	 */
	static final LicenseUsage runInTransactionWithoutBundle(
			LicenseUsageResource resourceObj, String licenseType,
			String operation, String countTypeString, String startDate,
			String endDate, JoinPoint jp) {

		// The transaction aspect receives the closure and returns its result, which is cast back
		// to LicenseUsage.
		return (LicenseUsage) TransactionMangerAspect.aspectOf()
				.manageRxInstanceTransaction(
						new LicenseUsageResource$AjcClosure1(new Object[] {
								resourceObj, licenseType, operation,
								countTypeString, startDate, endDate, jp })
								.linkClosureAndJoinPoint(69648));
	}

	/**
	 * Applies access control before {@link #runInTransactionWithoutBundle}.
	 */
	static final LicenseUsage checkAccessWithoutBundle(
			LicenseUsageResource resourceObj, String licenseType,
			String operation, String countTypeString, String startDate,
			String endDate, JoinPoint jp) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint closure = new LicenseUsageResource$AjcClosure3(
					new Object[] { resourceObj, licenseType, operation,
							countTypeString, startDate, endDate, jp })
					.linkClosureAndJoinPoint(69648);
			// Shares cachedAnnotation with the public five-argument get, so both see the same
			// AccessControlledMethod settings.
			Annotation annotation = cachedAnnotation;
			if (annotation == null) {
				annotation = LicenseUsageResource.class.getDeclaredMethod("get",
						String.class, String.class, String.class,
						String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				cachedAnnotation = annotation;
			}
			return (LicenseUsage) aspect.monitorMethod(closure,
					(AccessControlledMethod) annotation);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Traces the API call around {@link #checkAccessWithoutBundle} and wraps
	 * errors for the REST layer.
	 */
	static final LicenseUsage traceWithoutBundle(
			LicenseUsageResource resourceObj, String licenseType,
			String operation, String countTypeString, String startDate,
			String endDate, JoinPoint jp) {
		try {
			return (LicenseUsage) ApiTracerAspect.aspectOf().monitor(
					new LicenseUsageResource$AjcClosure5(new Object[] { resourceObj,
							licenseType, operation, countTypeString, startDate,
							endDate, jp }).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			// The REST error advice sees the original join point and throwable before the rethrow.
			// If the advice itself throws, that exception propagates instead of e.
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(jp, e);
			throw rethrow(e);
		}
	}

	/**
	 * Returns {@linkplain LicenseUsage} for a given licenseType, operation and
	 * bundleId within the given date range, optionally restricted to a
	 * {@linkplain LicenseCountType}.
	 */
	static final LicenseUsage getWithBundleBody(
			LicenseUsageResource resourceObj, String licenseType,
			String operation, String bundleId, String countTypeString,
			String startDate, String endDate, JoinPoint jp) {

		// A null, empty or whitespace-only countType becomes null. Any other value must match a
		// LicenseCountType constant name exactly, including case, or valueOf throws
		// IllegalArgumentException.
		LicenseCountType countType = StringUtils.isNotBlank(countTypeString) ? LicenseCountType
				.valueOf(countTypeString) : null;

		// Runs after the count type is parsed, so a bad countType is reported before any date
		// problem.
		resourceObj.validateDates(startDate, endDate);

		// All arguments, including a null bundleId or countType, are passed to the license service
		// unchanged.
		return ServiceLocator.getLicenseService().getLicenseUsage(licenseType,
				operation, bundleId, countType, startDate, endDate);
	}

	/**
	 * Runs {@link #getWithBundleBody} inside an instance transaction.
	 */
	static final LicenseUsage runInTransactionWithBundle(
			LicenseUsageResource resourceObj, String licenseType,
			String operation, String bundleId, String countTypeString,
			String startDate, String endDate, JoinPoint jp) {

		// The same pattern as runInTransactionWithoutBundle, but with the bundle ID in the state
		// array.
		return (LicenseUsage) TransactionMangerAspect.aspectOf()
				.manageRxInstanceTransaction(
						new LicenseUsageResource$AjcClosure9(new Object[] {
								resourceObj, licenseType, operation, bundleId,
								countTypeString, startDate, endDate, jp })
								.linkClosureAndJoinPoint(69648));
	}

	/**
	 * Applies access control before {@link #runInTransactionWithBundle}.
	 */
	static final LicenseUsage checkAccessWithBundle(
			LicenseUsageResource resourceObj, String licenseType,
			String operation, String bundleId, String countTypeString,
			String startDate, String endDate, JoinPoint jp) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint closure = new LicenseUsageResource$AjcClosure11(
					new Object[] { resourceObj, licenseType, operation, bundleId,
							countTypeString, startDate, endDate, jp })
					.linkClosureAndJoinPoint(69648);
			// Reuses the six-argument lookup and cache that the public bundle get also fills.
			Annotation annotation = cachedBundleAnnotation;
			if (annotation == null) {
				annotation = LicenseUsageResource.class.getDeclaredMethod("get",
						String.class, String.class, String.class,
						String.class, String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				cachedBundleAnnotation = annotation;
			}
			return (LicenseUsage) aspect.monitorMethod(closure,
					(AccessControlledMethod) annotation);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Traces the API call around {@link #checkAccessWithBundle} and wraps
	 * errors for the REST layer.
	 */
	static final LicenseUsage traceWithBundle(LicenseUsageResource resourceObj,
			String licenseType, String operation, String bundleId,
			String countTypeString, String startDate, String endDate,
			JoinPoint jp) {
		try {
			return (LicenseUsage) ApiTracerAspect.aspectOf().monitor(
					new LicenseUsageResource$AjcClosure13(new Object[] { resourceObj,
							licenseType, operation, bundleId, countTypeString,
							startDate, endDate, jp })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			// The bundle path wraps errors the same way as traceWithoutBundle, using the join
			// point built in the six-argument get.
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(jp, e);
			throw rethrow(e);
		}
	}

	static {
		// Runs once at class initialisation, so staticPart and bundleStaticPart are set before
		// either get can build a join point from them.
		LicenseUsageResource.initJoinPoints();
	}

	private static void initJoinPoints() {
		// A single factory, tied to this class and its source file name, builds both static parts.
		Factory factory = new Factory("LicenseUsageResource.java",
				LicenseUsageResource.class);

		// Describes the five-string get by name, declaring type, parameter types and names, and
		// return type. These must stay in step with the real method signature.
		staticPart = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"get",
										"com.zaldetra.arsys.rx.application.license.LicenseUsageResource",
										"java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
										"licenseType:operation:countTypeString:startDate:endDate",
										"",
										"com.zaldetra.arsys.rx.services.license.domain.LicenseUsage"),
						48);
		// The same description for the six-string overload, which adds bundleId as its third
		// parameter.
		bundleStaticPart = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"get",
										"com.zaldetra.arsys.rx.application.license.LicenseUsageResource",
										"java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
										"licenseType:operation:bundleId:countTypeString:startDate:endDate",
										"",
										"com.zaldetra.arsys.rx.services.license.domain.LicenseUsage"),
						79);
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown unchanged. The
		// RuntimeException return type exists only so callers can write throw rethrow(e) and end
		// their method.
		throw (T) thrown;
	}

	/**
	 * Lazily filled AccessControlledMethod annotation of the five-argument get. It stays null
	 * until first use.
	 */
	private static Annotation cachedAnnotation;

	/**
	 * Lazily filled AccessControlledMethod annotation of the six-argument get.
	 */
	private static Annotation cachedBundleAnnotation;

	/**
	 * Static join point part for the five-argument get, set by initJoinPoints.
	 */
	private static JoinPoint.StaticPart staticPart;

	/**
	 * Static join point part for the six-argument get, set by initJoinPoints.
	 */
	private static JoinPoint.StaticPart bundleStaticPart;

}
