package com.zaldetra.arsys.rx.application.bundle;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.bundle.domain.PackageDescriptor;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.io.IOUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.glassfish.jersey.media.multipart.FormDataParam;

@Path("rx/application/bundle/deploymentpackage")
public class DeploymentPackageResource implements RestfulResource {

	private BundleDeployService bundleDeployService;

	private BundleDeployService getBundleDeployService() {
		this.bundleDeployService = ServiceLocator.getBundleDeployService();
		return bundleDeployService;
	}

	/**
	 * @return the package descriptor of the package with the given registry id
	 */
	@GET
	@Path("{packageName}/{packageRegistryId}")
	@Produces(MediaType.APPLICATION_JSON)
	@AccessControlledMethod(authorization=AuthorizationLevel.Administrator, checkSchemaForSpecialAccess=true)
	@RxInstanceTransactional(readOnly=true)
	public PackageDescriptor getDeploymentPackage(@PathParam("packageRegistryId") String packageRegistryId) {
		try {
			JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, packageRegistryId);
			ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure7(
					new Object[] { this, packageRegistryId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (PackageDescriptor) DesignCallAspect.aspectOf().monitorMethod(closure, getAccessControlledMethod(0, "getDeploymentPackage", String.class));
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Queues the deployment of the package sent in the multipart part "file".
	 * @return a response whose location ends with the guid of the queued deployment
	 */
	@POST
	@Consumes(MediaType.MULTIPART_FORM_DATA)
	@AccessControlledMethod(authorization=AuthorizationLevel.Administrator, checkSchemaForSpecialAccess=true)
	@RxInstanceTransactional(readOnly=false)
	public Response post(@Context UriInfo uriInfo, @Context HttpHeaders headers, @FormDataParam("file") InputStream inputStream) {
		try {
			JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { uriInfo, headers, inputStream });
			ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure15(
					new Object[] { this, uriInfo, headers, inputStream, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (Response) DesignCallAspect.aspectOf().monitorMethod(closure, getAccessControlledMethod(1, "post", UriInfo.class, HttpHeaders.class, InputStream.class));
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Queues the undeployment of the package with the given id.
	 * @return a response whose location ends with the guid of the queued undeployment
	 */
	@DELETE
	@Path("{packageId}")
	@AccessControlledMethod(authorization=AuthorizationLevel.Administrator, checkSchemaForSpecialAccess=true)
	@RxInstanceTransactional(readOnly=false)
	public Response delete(@Context UriInfo uriInfo, @Context HttpHeaders headers, @PathParam("packageId") String packageId) {
		try {
			JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[] { uriInfo, headers, packageId });
			ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure23(
					new Object[] { this, uriInfo, headers, packageId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (Response) DesignCallAspect.aspectOf().monitorMethod(closure, getAccessControlledMethod(2, "delete", UriInfo.class, HttpHeaders.class, String.class));
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	private static final Annotation[] ajc$anno = new Annotation[3];
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;

	static {
		ajc$preClinit();
	}

	static final PackageDescriptor getDeploymentPackage_aroundBody0(DeploymentPackageResource resource, String packageRegistryId, JoinPoint thisJoinPoint) {
		return resource.getBundleDeployService().getDeploymentPackage(packageRegistryId);
	}

	static final PackageDescriptor getDeploymentPackage_aroundBody2(DeploymentPackageResource resource, String packageRegistryId, JoinPoint thisJoinPoint) {
		ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure1(
				new Object[] { resource, packageRegistryId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
		return (PackageDescriptor) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(closure);
	}

	static final PackageDescriptor getDeploymentPackage_aroundBody4(DeploymentPackageResource resource, String packageRegistryId, JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure3(
					new Object[] { resource, packageRegistryId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (PackageDescriptor) AccessControlAspect.aspectOf().monitorMethod(closure, getAccessControlledMethod(0, "getDeploymentPackage", String.class));
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	static final PackageDescriptor getDeploymentPackage_aroundBody6(DeploymentPackageResource resource, String packageRegistryId, JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure5(
					new Object[] { resource, packageRegistryId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (PackageDescriptor) ApiTracerAspect.aspectOf().monitor(closure);
		} catch (Throwable th) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, th);
			throw rethrow(th);
		}
	}

	static final Response post_aroundBody8(DeploymentPackageResource resource, UriInfo uriInfo, HttpHeaders headers, InputStream inputStream, JoinPoint thisJoinPoint) {
		byte[] packageData;
		try {
			packageData = IOUtils.toByteArray(inputStream);
		} catch (IOException e) {
			throw new RxApplicationException(12042, e);
		}
		String packageGuid = resource.getBundleDeployService().queueDeployPackage(null, null, packageData);
		URI uri = uriInfo.getAbsolutePathBuilder().path(packageGuid).build();
		return Response.noContent().location(uri).build();
	}

	static final Response post_aroundBody10(DeploymentPackageResource resource, UriInfo uriInfo, HttpHeaders headers, InputStream inputStream, JoinPoint thisJoinPoint) {
		ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure9(
				new Object[] { resource, uriInfo, headers, inputStream, thisJoinPoint }).linkClosureAndJoinPoint(69648);
		return (Response) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(closure);
	}

	static final Response post_aroundBody12(DeploymentPackageResource resource, UriInfo uriInfo, HttpHeaders headers, InputStream inputStream, JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure11(
					new Object[] { resource, uriInfo, headers, inputStream, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (Response) AccessControlAspect.aspectOf().monitorMethod(closure, getAccessControlledMethod(1, "post", UriInfo.class, HttpHeaders.class, InputStream.class));
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	static final Response post_aroundBody14(DeploymentPackageResource resource, UriInfo uriInfo, HttpHeaders headers, InputStream inputStream, JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure13(
					new Object[] { resource, uriInfo, headers, inputStream, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (Response) ApiTracerAspect.aspectOf().monitor(closure);
		} catch (Throwable th) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, th);
			throw rethrow(th);
		}
	}

	static final Response delete_aroundBody16(DeploymentPackageResource resource, UriInfo uriInfo, HttpHeaders headers, String packageId, JoinPoint thisJoinPoint) {
		String packageGuid = resource.getBundleDeployService().queueUnDeployPackage(packageId);
		URI uri = uriInfo.getAbsolutePathBuilder().path(packageGuid).build();
		return Response.noContent().location(uri).build();
	}

	static final Response delete_aroundBody18(DeploymentPackageResource resource, UriInfo uriInfo, HttpHeaders headers, String packageId, JoinPoint thisJoinPoint) {
		ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure17(
				new Object[] { resource, uriInfo, headers, packageId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
		return (Response) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(closure);
	}

	static final Response delete_aroundBody20(DeploymentPackageResource resource, UriInfo uriInfo, HttpHeaders headers, String packageId, JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure19(
					new Object[] { resource, uriInfo, headers, packageId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (Response) AccessControlAspect.aspectOf().monitorMethod(closure, getAccessControlledMethod(2, "delete", UriInfo.class, HttpHeaders.class, String.class));
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	static final Response delete_aroundBody22(DeploymentPackageResource resource, UriInfo uriInfo, HttpHeaders headers, String packageId, JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new DeploymentPackageResource$AjcClosure21(
					new Object[] { resource, uriInfo, headers, packageId, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (Response) ApiTracerAspect.aspectOf().monitor(closure);
		} catch (Throwable th) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, th);
			throw rethrow(th);
		}
	}

	// Looks up and caches the access control annotation of public method k
	private static AccessControlledMethod getAccessControlledMethod(int k, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
		if (ajc$anno[k] == null) {
			ajc$anno[k] = DeploymentPackageResource.class.getDeclaredMethod(name, parameterTypes).getAnnotation(AccessControlledMethod.class);
		}
		return (AccessControlledMethod) ajc$anno[k];
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("DeploymentPackageResource.java", DeploymentPackageResource.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getDeploymentPackage", "com.zaldetra.arsys.rx.application.bundle.DeploymentPackageResource",
						"java.lang.String", "packageRegistryId", "",
						"com.zaldetra.arsys.rx.services.bundle.domain.PackageDescriptor"), 59);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "post", "com.zaldetra.arsys.rx.application.bundle.DeploymentPackageResource",
						"javax.ws.rs.core.UriInfo:javax.ws.rs.core.HttpHeaders:java.io.InputStream", "uriInfo:headers:inputStream", "",
						"javax.ws.rs.core.Response"), 78);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "delete", "com.zaldetra.arsys.rx.application.bundle.DeploymentPackageResource",
						"javax.ws.rs.core.UriInfo:javax.ws.rs.core.HttpHeaders:java.lang.String", "uriInfo:headers:packageId", "",
						"javax.ws.rs.core.Response"), 97);
	}

	// Rethrows any throwable unchecked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
