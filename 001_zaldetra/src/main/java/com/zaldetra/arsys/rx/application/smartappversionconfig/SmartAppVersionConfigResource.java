/*
 * Serves REST reads, updates and deletes of per-application version configurations. Each request
 * passes through a nested chain of around-advice steps before reaching
 * SmartAppVersionConfigService. Every public method packs itself, its arguments and a join point
 * into a closure and hands it to DesignCallAspect. The static bodies, numbered in steps of two
 * from the innermost, hold the inner layers: for get, 0 calls the service, 2 manages the
 * transaction, 4 checks access and 6 traces. getVersions uses 8 to 14, put 16 to 22 and delete 24
 * to 30. Shared static state is one join-point static part per endpoint, built once at class
 * initialization, plus AccessControlledMethod annotations cached lazily on first use.
 */
package com.zaldetra.arsys.rx.application.smartappversionconfig;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.domain.SmartAppConfigStatusEnum;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.smartappversionconfig.SmartAppVersionConfigService;
import com.zaldetra.arsys.rx.services.smartappversionconfig.domain.SmartAppVersionConfig;

import java.lang.annotation.Annotation;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*
 * Each REST call runs through woven around advice: design call check, API tracing,
 * access control, transaction management and finally the service call.
 */
@Path("/rx/application/smartappversionconfig")
public class SmartAppVersionConfigResource implements RestfulResource
{
	public SmartAppVersionConfigResource()
	{

	}

	/**
	 * Looks the service up through ServiceLocator on every call instead of holding it in a field;
	 * each innermost body reaches the service only through this method.
	 */
	public SmartAppVersionConfigService getSmartAppVersionConfigService()
	{
		return ServiceLocator.getSmartAppVersionConfigService();
	}

	/**
	 * Outermost layer for reading one configuration: the join point, closure and annotation built
	 * here go to DesignCallAspect, and whatever it returns is cast to SmartAppVersionConfig.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{appName}/{appVersion}")
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
	@RxRestError(notFoundErrorCode = 6118)
	public SmartAppVersionConfig get(@Context final UriInfo uriInfo, @PathParam("appName") final String appName,
			@PathParam("appVersion") final String appVersion)
	{
		try
		{
			// Binds the static part to this instance and the three request arguments; the array
			// order must match the parameter list recorded for ajc$tjp_0 in ajc$preClinit.
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { uriInfo, appName, appVersion });
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// The closure state holds this, then the arguments, then the join point; the closure's
			// run casts by index, so this order is its contract.
			ProceedingJoinPoint proceedingPoint = new SmartAppVersionConfigResource$AjcClosure7(
					new Object[] { this, uriInfo, appName, appVersion, point }).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			// Only the first call does the reflective lookup and stores the result in ajc$anno$0,
			// which get_aroundBody4 also reads. The parameter types must match get's exact
			// signature, or getDeclaredMethod throws NoSuchMethodException, which is rethrown to
			// the caller.
			if (annotation == null)
			{
				annotation = SmartAppVersionConfigResource.class
						.getDeclaredMethod("get", UriInfo.class, String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (SmartAppVersionConfig) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable throwable)
		{
			// Any failure, checked or not, leaves unchanged through rethrow; the throw keyword
			// only tells the compiler the method ends here.
			throw rethrow(throwable);
		}
	}

	/**
	 * Same layering as get for the list of versions of one application, with no version path
	 * segment; the aspect's result is cast to a raw List.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{appName}")
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
	@RxRestError(notFoundErrorCode = 6118)
	public List<SmartAppVersionConfig> getVersions(@Context final UriInfo uriInfo, @PathParam("appName") final String appName)
	{
		try
		{
			// Uses the two-argument makeJP overload instead of an object array, because
			// getVersions takes exactly two parameters.
			JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, uriInfo, appName);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			ProceedingJoinPoint proceedingPoint = new SmartAppVersionConfigResource$AjcClosure15(
					new Object[] { this, uriInfo, appName, point }).linkClosureAndJoinPoint(69648);
			// Cached in ajc$anno$1, which getVersions_aroundBody12 reads as well.
			Annotation annotation = ajc$anno$1;
			if (annotation == null)
			{
				annotation = SmartAppVersionConfigResource.class
						.getDeclaredMethod("getVersions", UriInfo.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$1 = annotation;
			}
			return (List) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	/**
	 * Administrator-level update; nothing is returned, so the aspect's result is discarded.
	 */
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{appName}/{appVersion}")
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
	@RxRestError(notFoundErrorCode = 6118)
	public void put(@Context final UriInfo uriInfo, @PathParam("appName") final String appName,
			@PathParam("appVersion") final String appVersion, SmartAppVersionConfig smartAppVersionConfig)
	{
		try
		{
			JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this,
					new Object[] { uriInfo, appName, appVersion, smartAppVersionConfig });
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// The request body sits at index 4 of the state, between appVersion and the join
			// point.
			ProceedingJoinPoint proceedingPoint = new SmartAppVersionConfigResource$AjcClosure23(
					new Object[] { this, uriInfo, appName, appVersion, smartAppVersionConfig, point })
					.linkClosureAndJoinPoint(69648);
			// Cached in ajc$anno$2 and shared with put_aroundBody20; the lookup lists all four
			// parameter types of put.
			Annotation annotation = ajc$anno$2;
			if (annotation == null)
			{
				annotation = SmartAppVersionConfigResource.class
						.getDeclaredMethod("put", UriInfo.class, String.class, String.class, SmartAppVersionConfig.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$2 = annotation;
			}
			aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	/**
	 * Administrator-level delete of one version; it mirrors put without a body, and the aspect's
	 * result is discarded.
	 */
	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{appName}/{appVersion}")
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator, allowOperationInServerGroup = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
	@RxRestError(notFoundErrorCode = 6118)
	public void delete(@Context final UriInfo uriInfo, @PathParam("appName") final String appName, @PathParam("appVersion") final String appVersion)
	{
		try
		{
			JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] { uriInfo, appName, appVersion });
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			ProceedingJoinPoint proceedingPoint = new SmartAppVersionConfigResource$AjcClosure31(
					new Object[] { this, uriInfo, appName, appVersion, point }).linkClosureAndJoinPoint(69648);
			// Cached in ajc$anno$3 and shared with delete_aroundBody28.
			Annotation annotation = ajc$anno$3;
			if (annotation == null)
			{
				annotation = SmartAppVersionConfigResource.class
						.getDeclaredMethod("delete", UriInfo.class, String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$3 = annotation;
			}
			aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	/**
	 * Innermost get layer and the only get step that touches the service; uriInfo and the join
	 * point are carried along but unused here.
	 */
	static final SmartAppVersionConfig get_aroundBody0(SmartAppVersionConfigResource resource, UriInfo uriInfo,
			String appName, String appVersion, JoinPoint point)
	{
		return resource.getSmartAppVersionConfigService().get(appName, appVersion);
	}

	/**
	 * Transaction layer: hands TransactionMangerAspect closure 1, whose run unpacks these same
	 * five values and calls get_aroundBody0.
	 */
	static final SmartAppVersionConfig get_aroundBody2(SmartAppVersionConfigResource resource, UriInfo uriInfo,
			String appName, String appVersion, JoinPoint point)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (SmartAppVersionConfig) aspect.manageRxInstanceTransaction(new SmartAppVersionConfigResource$AjcClosure1(
				new Object[] { resource, uriInfo, appName, appVersion, point }).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer: gives AccessControlAspect a closure over the same state together with
	 * the AccessControlledMethod of the public get method, taken from the cache shared with get.
	 */
	static final SmartAppVersionConfig get_aroundBody4(SmartAppVersionConfigResource resource, UriInfo uriInfo,
			String appName, String appVersion, JoinPoint point)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingPoint = new SmartAppVersionConfigResource$AjcClosure3(
					new Object[] { resource, uriInfo, appName, appVersion, point }).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			if (annotation == null)
			{
				annotation = SmartAppVersionConfigResource.class
						.getDeclaredMethod("get", UriInfo.class, String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (SmartAppVersionConfig) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	/**
	 * Tracing layer and the only get step that reports errors. On any throwable it first passes
	 * the join point and throwable to RestErrorAspect, then rethrows the original. If
	 * wrapRestExceptionsAdvice itself throws, that exception replaces the original.
	 */
	static final SmartAppVersionConfig get_aroundBody6(SmartAppVersionConfigResource resource, UriInfo uriInfo,
			String appName, String appVersion, JoinPoint point)
	{
		try
		{
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (SmartAppVersionConfig) aspect.monitor(new SmartAppVersionConfigResource$AjcClosure5(
					new Object[] { resource, uriInfo, appName, appVersion, point }).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable throwable)
		{
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, throwable);
			throw rethrow(throwable);
		}
	}

	/**
	 * Innermost getVersions layer: asks the service for the versions of appName, passing the
	 * string form of SmartAppConfigStatusEnum.Active as the second argument.
	 */
	static final List getVersions_aroundBody8(SmartAppVersionConfigResource resource, UriInfo uriInfo,
			String appName, JoinPoint point)
	{
		return resource.getSmartAppVersionConfigService().getVersions(appName, SmartAppConfigStatusEnum.Active.toString());
	}

	/**
	 * Transaction layer for getVersions: wraps the next inner step in closure 9 over the
	 * four-element state.
	 */
	static final List getVersions_aroundBody10(SmartAppVersionConfigResource resource, UriInfo uriInfo,
			String appName, JoinPoint point)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		return (List) aspect.manageRxInstanceTransaction(new SmartAppVersionConfigResource$AjcClosure9(
				new Object[] { resource, uriInfo, appName, point }).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer for getVersions, using the annotation cached in ajc$anno$1.
	 */
	static final List getVersions_aroundBody12(SmartAppVersionConfigResource resource, UriInfo uriInfo,
			String appName, JoinPoint point)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingPoint = new SmartAppVersionConfigResource$AjcClosure11(
					new Object[] { resource, uriInfo, appName, point }).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$1;
			if (annotation == null)
			{
				annotation = SmartAppVersionConfigResource.class
						.getDeclaredMethod("getVersions", UriInfo.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$1 = annotation;
			}
			return (List) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	/**
	 * Tracing layer for getVersions; the closure it traces runs getVersions_aroundBody12, and
	 * failures go to RestErrorAspect before being rethrown.
	 */
	static final List getVersions_aroundBody14(SmartAppVersionConfigResource resource, UriInfo uriInfo,
			String appName, JoinPoint point)
	{
		try
		{
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			return (List) aspect.monitor(new SmartAppVersionConfigResource$AjcClosure13(
					new Object[] { resource, uriInfo, appName, point }).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable throwable)
		{
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, throwable);
			throw rethrow(throwable);
		}
	}

	/**
	 * Only the request body reaches update. appName and appVersion stay in the closure state and
	 * join point but are not passed to the service.
	 */
	static final void put_aroundBody16(SmartAppVersionConfigResource resource, UriInfo uriInfo, String appName,
			String appVersion, SmartAppVersionConfig smartAppVersionConfig, JoinPoint point)
	{
		resource.getSmartAppVersionConfigService().update(smartAppVersionConfig);
	}

	/**
	 * Transaction layer for put, wrapping the next step in closure 17 over the six-element state.
	 */
	static final void put_aroundBody18(SmartAppVersionConfigResource resource, UriInfo uriInfo, String appName,
			String appVersion, SmartAppVersionConfig smartAppVersionConfig, JoinPoint point)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		aspect.manageRxInstanceTransaction(new SmartAppVersionConfigResource$AjcClosure17(
				new Object[] { resource, uriInfo, appName, appVersion, smartAppVersionConfig, point })
				.linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer for put, using the annotation cached in ajc$anno$2.
	 */
	static final void put_aroundBody20(SmartAppVersionConfigResource resource, UriInfo uriInfo, String appName,
			String appVersion, SmartAppVersionConfig smartAppVersionConfig, JoinPoint point)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingPoint = new SmartAppVersionConfigResource$AjcClosure19(
					new Object[] { resource, uriInfo, appName, appVersion, smartAppVersionConfig, point })
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$2;
			if (annotation == null)
			{
				annotation = SmartAppVersionConfigResource.class
						.getDeclaredMethod("put", UriInfo.class, String.class, String.class, SmartAppVersionConfig.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$2 = annotation;
			}
			aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	/**
	 * Tracing layer for put, with the same report-then-rethrow handling as the other tracing
	 * layers.
	 */
	static final void put_aroundBody22(SmartAppVersionConfigResource resource, UriInfo uriInfo, String appName,
			String appVersion, SmartAppVersionConfig smartAppVersionConfig, JoinPoint point)
	{
		try
		{
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			aspect.monitor(new SmartAppVersionConfigResource$AjcClosure21(
					new Object[] { resource, uriInfo, appName, appVersion, smartAppVersionConfig, point })
					.linkClosureAndJoinPoint(69648));
		}
		catch (Throwable throwable)
		{
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, throwable);
			throw rethrow(throwable);
		}
	}

	/**
	 * Innermost delete layer: removes the configuration identified by appName and appVersion
	 * through the service.
	 */
	static final void delete_aroundBody24(SmartAppVersionConfigResource resource, UriInfo uriInfo, String appName,
			String appVersion, JoinPoint point)
	{
		resource.getSmartAppVersionConfigService().delete(appName, appVersion);
	}

	/**
	 * Transaction layer for delete, wrapping the next step in closure 25.
	 */
	static final void delete_aroundBody26(SmartAppVersionConfigResource resource, UriInfo uriInfo, String appName,
			String appVersion, JoinPoint point)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		aspect.manageRxInstanceTransaction(new SmartAppVersionConfigResource$AjcClosure25(
				new Object[] { resource, uriInfo, appName, appVersion, point }).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Access-control layer for delete, using the annotation cached in ajc$anno$3.
	 */
	static final void delete_aroundBody28(SmartAppVersionConfigResource resource, UriInfo uriInfo, String appName,
			String appVersion, JoinPoint point)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint proceedingPoint = new SmartAppVersionConfigResource$AjcClosure27(
					new Object[] { resource, uriInfo, appName, appVersion, point }).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$3;
			if (annotation == null)
			{
				annotation = SmartAppVersionConfigResource.class
						.getDeclaredMethod("delete", UriInfo.class, String.class, String.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$3 = annotation;
			}
			aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	/**
	 * Tracing layer for delete; failures go to RestErrorAspect with the join point, then the
	 * original throwable is rethrown.
	 */
	static final void delete_aroundBody30(SmartAppVersionConfigResource resource, UriInfo uriInfo, String appName,
			String appVersion, JoinPoint point)
	{
		try
		{
			ApiTracerAspect aspect = ApiTracerAspect.aspectOf();
			aspect.monitor(new SmartAppVersionConfigResource$AjcClosure29(
					new Object[] { resource, uriInfo, appName, appVersion, point }).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable throwable)
		{
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, throwable);
			throw rethrow(throwable);
		}
	}

	/**
	 * Builds one static part per public endpoint from signature strings: kind, name, declaring
	 * type, colon-separated parameter types and names, and return type. These must exist before
	 * any request, because each public method passes them to makeJP.
	 */
	private static void ajc$preClinit()
	{
		Factory factory = new Factory("SmartAppVersionConfigResource.java", SmartAppVersionConfigResource.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get",
				"com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource", "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String",
				"uriInfo:appName:appVersion", "", "com.zaldetra.arsys.rx.services.smartappversionconfig.domain.SmartAppVersionConfig"), 64);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVersions",
				"com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource", "javax.ws.rs.core.UriInfo:java.lang.String", "uriInfo:appName", "",
				"java.util.List"), 87);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "put",
				"com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource",
				"javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String:com.zaldetra.arsys.rx.services.smartappversionconfig.domain.SmartAppVersionConfig",
				"uriInfo:appName:appVersion:smartAppVersionConfig", "", "void"), 114);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "delete",
				"com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource", "javax.ws.rs.core.UriInfo:java.lang.String:java.lang.String",
				"uriInfo:appName:appVersion", "", "void"), 139);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
	{
		// At the call sites T is inferred as RuntimeException, so the unchecked cast cannot fail
		// and the original throwable propagates unwrapped. The declared RuntimeException return
		// only lets callers write throw rethrow(...).
		throw (T) throwable;
	}

	/**
	 * Static part for get, set once in ajc$preClinit and read by every get call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Cached AccessControlledMethod of get; null until the first call to get or get_aroundBody4
	 * fills it.
	 */
	private static Annotation ajc$anno$0;
	/**
	 * Static part and annotation cache for getVersions, filled the same way as the get pair.
	 */
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static Annotation ajc$anno$1;
	/**
	 * Static part and annotation cache for put.
	 */
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static Annotation ajc$anno$2;
	/**
	 * Static part and annotation cache for delete.
	 */
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static Annotation ajc$anno$3;

	/**
	 * Runs when the class initializes, so every static part exists before any endpoint builds a
	 * join point.
	 */
	static
	{
		ajc$preClinit();
	}
}
