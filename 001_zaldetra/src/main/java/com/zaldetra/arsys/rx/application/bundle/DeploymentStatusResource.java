/*
 * Answers a GET with the DeploymentStatus for a package registry id as JSON, running the lookup
 * inside nested AspectJ around advice. get builds one join point and passes a closure leading to
 * get_aroundBody6 to the design-call aspect. get_aroundBody6, get_aroundBody4 and get_aroundBody2
 * each hand a closure over the same instance, id and join point to the tracer, access-control and
 * transaction aspects in turn, and get_aroundBody4's closure leads to get_aroundBody2.
 * get_aroundBody0 does the lookup. Shared state is the static join-point part built at class
 * initialization, the lazily cached annotation, and the instance's service field, which each
 * lookup overwrites.
 */
package com.zaldetra.arsys.rx.application.bundle;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.bundle.domain.DeploymentStatus;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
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
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The final path segment is bound to packageRegistryId in get.
 */
@Path("rx/application/bundle/deploymentstatus")
public class DeploymentStatusResource implements RestfulResource {

	/**
	 * get_aroundBody0 assigns this field just before each use, so the class never reads a value
	 * left over from an earlier request.
	 */
	private BundleDeployService bundleDeployService;
	
	@Context private UriInfo uri;
	
	/**
	 * @response.representation.200.doc Returns deployment status based on package ID
	 * @return  DeploymentStatus
	 */
	
	@GET
	@Path("{packageRegistryId}")
	@Produces(MediaType.APPLICATION_JSON)
	@AccessControlledMethod(authorization=AuthorizationLevel.SubAdministrator)
	@RxInstanceTransactional(readOnly=true)
	public DeploymentStatus get(@PathParam("packageRegistryId") String packageRegistryId) {
		// Advice chain: design call -> API tracing -> access control -> transaction -> body
		try {
			// This instance is recorded as both this and target, with the id as the sole argument;
			// the same join point object travels down through each closure.
			JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, packageRegistryId);
			DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
			// The tracing layer in get_aroundBody6 starts only if the design-call advice proceeds
			// with this closure.
			ProceedingJoinPoint closure = new DeploymentStatusResource$AjcClosure7(
					new Object[] { this, packageRegistryId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			// The SubAdministrator authorization on get is fetched by reflection, cached, and
			// handed to the design-call advice.
			AccessControlledMethod accessControlledMethod = getAccessControlledMethod();
			return (DeploymentStatus) designCallAspect.monitorMethod(closure, accessControlledMethod);
		} catch (Throwable th) {
			// Checked and unchecked throwables alike leave get unchanged, because rethrow casts
			// them to the unchecked type parameter.
			throw rethrow(th);
		}
	}
	
	/**
	 * Cached AccessControlledMethod of get; it stays null until getAccessControlledMethod first
	 * finds one.
	 */
	private static Annotation ajc$anno$0;
	/**
	 * Static description of get's execution, built once by ajc$preClinit and shared by every join
	 * point made in get.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		// This has to run before any call to get, because makeJP in get reads ajc$tjp_0.
		ajc$preClinit();
	}

    /**
     * Innermost layer: it refetches the service from the locator on every call, stores it on the
     * instance, and returns whatever getDeploymentStatusByGuid gives for the registry id, null
     * included.
     */
    static final DeploymentStatus get_aroundBody0(DeploymentStatusResource deploymentStatusResource, String packageRegistryId, JoinPoint thisJoinPoint) {
    	deploymentStatusResource.bundleDeployService = ServiceLocator.getBundleDeployService();
		return deploymentStatusResource.bundleDeployService.getDeploymentStatusByGuid(packageRegistryId);
    }

    /**
     * Transaction layer: with no try block here, failures from the transaction advice or deeper
     * layers go straight back to the access-control advice.
     */
    static final DeploymentStatus get_aroundBody2(DeploymentStatusResource deploymentStatusResource, String packageRegistryId, JoinPoint thisJoinPoint) {
        TransactionMangerAspect transactionAspect = TransactionMangerAspect.aspectOf();
        ProceedingJoinPoint closure = new DeploymentStatusResource$AjcClosure1(
                new Object[] { deploymentStatusResource, packageRegistryId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
        return (DeploymentStatus) transactionAspect.manageRxInstanceTransaction(closure);
    }

    /**
     * Access-control layer: get_aroundBody2, and so the transaction, runs only if
     * AccessControlAspect proceeds with this closure; it receives the same cached annotation as
     * the design-call advice.
     */
    static final DeploymentStatus get_aroundBody4(DeploymentStatusResource deploymentStatusResource, String packageRegistryId, JoinPoint thisJoinPoint) {
		try {
			AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
			ProceedingJoinPoint closure = new DeploymentStatusResource$AjcClosure3(
					new Object[] { deploymentStatusResource, packageRegistryId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
	        AccessControlledMethod accessControlledMethod = getAccessControlledMethod();
			return (DeploymentStatus) accessControlAspect.monitorMethod(closure, accessControlledMethod);
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Tracing layer, and the only one here that reports failures to RestErrorAspect. If that
     * report returns normally, the original throwable is rethrown; if it throws, that exception
     * propagates instead.
     */
    static final DeploymentStatus get_aroundBody6(DeploymentStatusResource deploymentStatusResource, String packageRegistryId, JoinPoint thisJoinPoint) {
		try {
			ApiTracerAspect apiTracerAspect = ApiTracerAspect.aspectOf();
			ProceedingJoinPoint closure = new DeploymentStatusResource$AjcClosure5(
					new Object[] { deploymentStatusResource, packageRegistryId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
	        return (DeploymentStatus) apiTracerAspect.monitor(closure);
		} catch (Throwable th) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, th);
			throw rethrow(th);
		}
    }

	// Looks up and caches the access control annotation of get(String)
	private static AccessControlledMethod getAccessControlledMethod() throws NoSuchMethodException {
		// The cache is not synchronized, so concurrent first calls may each do the lookup and
		// store equal results. If get had no such annotation, the field would stay null and every
		// call would repeat the lookup.
		Annotation annotation = ajc$anno$0;
		if (annotation == null) {
			annotation = DeploymentStatusResource.class.getDeclaredMethod("get", String.class)
					.getAnnotation(AccessControlledMethod.class);
			ajc$anno$0 = annotation;
		}
		return (AccessControlledMethod) annotation;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("DeploymentStatusResource.java", DeploymentStatusResource.class);
		// Describes a public get with one String parameter named packageRegistryId, no declared
		// exceptions and a DeploymentStatus return; it has to match get's real signature.
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "get", "com.zaldetra.arsys.rx.application.bundle.DeploymentStatusResource",
						"java.lang.String", "packageRegistryId", "",
						"com.zaldetra.arsys.rx.services.bundle.domain.DeploymentStatus"), 43);
	}

	// Rethrows any throwable unchecked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Casting to the inferred type parameter lets a checked throwable escape without a throws
		// clause. The RuntimeException return type is never produced; it only allows throw
		// rethrow(th) at call sites.
		throw (T) thrown;
	}
}
