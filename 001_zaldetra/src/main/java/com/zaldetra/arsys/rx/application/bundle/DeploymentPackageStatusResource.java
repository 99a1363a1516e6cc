/*
 * Answers a GET with the deployment status for a package GUID as JSON, running the lookup inside
 * nested AspectJ around advice. get builds one join point and passes a closure over the instance,
 * GUID and join point to the design-call aspect. get_aroundBody6 hands a closure leading to
 * get_aroundBody4 to the tracer, get_aroundBody4 hands one leading to get_aroundBody2 to access
 * control, and get_aroundBody2 hands one to the transaction aspect. get_aroundBody0 does the
 * lookup itself. The static join-point part is built at class initialization and the annotation is
 * cached on first use; both are shared by all requests.
 */
package com.zaldetra.arsys.rx.application.bundle;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.LicensingLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The final path segment is bound to packageGuid in get.
 */
@Path("rx/application/bundle/deploymentpackage/status")
public class DeploymentPackageStatusResource implements RestfulResource {

	/**
	 * These authorization, licensing and special-access settings are read back by reflection in
	 * getAccessControlledMethod and passed to the design-call and access-control advice.
	 */
	@GET
	@Path("{guid}")
	@Produces(MediaType.APPLICATION_JSON)
	@AccessControlledMethod(authorization=AuthorizationLevel.Administrator,
		licensing=LicensingLevel.Application,
		checkSchemaForSpecialAccess=true)
	@RxInstanceTransactional(readOnly=true)
	public Response get(@PathParam("guid") String packageGuid) {
		// Advice chain: design call -> API tracing -> access control -> transaction -> body
		try {
			// This instance is recorded as both this and target, with the GUID as the sole
			// argument; the same join point object is passed down through each closure.
			JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, packageGuid);
			DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
			// Advice that proceeds runs this closure instead of calling a body directly, so
			// nothing further happens unless the design-call advice proceeds.
			ProceedingJoinPoint closure = new DeploymentPackageStatusResource$AjcClosure7(
					new Object[] { this, packageGuid, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			// A NoSuchMethodException from this reflective lookup is caught below like any other
			// throwable.
			AccessControlledMethod accessControlledMethod = getAccessControlledMethod();
			return (Response) designCallAspect.monitorMethod(closure, accessControlledMethod);
		} catch (Throwable th) {
			// Every throwable, checked ones included, leaves get unchanged, because rethrow casts
			// it to the unchecked type parameter.
			throw rethrow(th);
		}
	}
	
	/**
	 * Cached AccessControlledMethod of get; it stays null until getAccessControlledMethod first
	 * finds one.
	 */
	private static Annotation ajc$anno$0;
	/**
	 * Static description of get's execution, shared by every join point built in get.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		// This has to run before any call to get, because makeJP in get reads ajc$tjp_0.
		ajc$preClinit();
	}

    /**
     * Innermost layer: it fetches the service from the locator on every call and wraps whatever
     * getDeploymentStatusByGuid returns in a 200 OK response. The instance and join point
     * parameters are not used.
     */
    static final Response get_aroundBody0(DeploymentPackageStatusResource deploymentPackageStatusResource, String guid, JoinPoint thisJoinPoint) {
		BundleDeployService bundleDeployService = ServiceLocator.getBundleDeployService();
		Response resp = Response.ok(bundleDeployService.getDeploymentStatusByGuid(guid)).build();
		return resp;
    }

    /**
     * Transaction layer: it has no try block, so throwables from the transaction advice or from
     * deeper layers go straight to the access-control advice that proceeded into it.
     */
    static final Response get_aroundBody2(DeploymentPackageStatusResource deploymentPackageStatusResource, String guid, JoinPoint thisJoinPoint) {
        TransactionMangerAspect transactionAspect = TransactionMangerAspect.aspectOf();
        ProceedingJoinPoint closure = new DeploymentPackageStatusResource$AjcClosure1(
                new Object[] { deploymentPackageStatusResource, guid, thisJoinPoint }).linkClosureAndJoinPoint(69648);
        return (Response) transactionAspect.manageRxInstanceTransaction(closure);
    }

    /**
     * Access-control layer: get_aroundBody2, and so the transaction, runs only if
     * AccessControlAspect proceeds with this closure.
     */
    static final Response get_aroundBody4(DeploymentPackageStatusResource deploymentPackageStatusResource, String guid, JoinPoint thisJoinPoint) {
		try {
			AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint closure = new DeploymentPackageStatusResource$AjcClosure3(
					new Object[] { deploymentPackageStatusResource, guid, thisJoinPoint }).linkClosureAndJoinPoint(69648);
	        AccessControlledMethod accessControlledMethod = getAccessControlledMethod();
			return (Response) accessControlAspect.monitorMethod(closure, accessControlledMethod);
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Tracing layer, and the only one here that reports failures to RestErrorAspect. If that
     * report returns normally, the original throwable is rethrown; if it throws, its exception
     * propagates instead.
     */
    static final Response get_aroundBody6(DeploymentPackageStatusResource deploymentPackageStatusResource, String guid, JoinPoint thisJoinPoint) {
		try {
			ApiTracerAspect apiTracerAspect = ApiTracerAspect.aspectOf();
			ProceedingJoinPoint closure = new DeploymentPackageStatusResource$AjcClosure5(
					new Object[] { deploymentPackageStatusResource, guid, thisJoinPoint }).linkClosureAndJoinPoint(69648);
	        return (Response) apiTracerAspect.monitor(closure);
		} catch (Throwable th) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, th);
			throw rethrow(th);
		}
    }

	// Looks up and caches the access control annotation of get(String)
	private static AccessControlledMethod getAccessControlledMethod() throws NoSuchMethodException {
		// The cache is not synchronized, so concurrent first calls may each do the lookup and
		// store equal results. If get has no such annotation, the field stays null and the lookup
		// repeats on every call.
		Annotation annotation = ajc$anno$0;
		if (annotation == null) {
			annotation = DeploymentPackageStatusResource.class.getDeclaredMethod("get", String.class)
					.getAnnotation(AccessControlledMethod.class);
			ajc$anno$0 = annotation;
		}
		return (AccessControlledMethod) annotation;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("DeploymentPackageStatusResource.java", DeploymentPackageStatusResource.class);
		// Describes a public method get with one String parameter named packageGuid, no declared
		// exceptions and a Response return, so the signature must match get exactly.
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.bundle.DeploymentPackageStatusResource",
						"java.lang.String", "packageGuid", "", "javax.ws.rs.core.Response"), 37);
	}

	// Rethrows any throwable unchecked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Casting to the inferred type parameter lets a checked throwable escape without a throws
		// clause. The RuntimeException return type is never produced; it only lets callers write
		// throw rethrow(th).
		throw (T) thrown;
	}
}
