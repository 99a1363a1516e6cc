package com.zaldetra.arsys.rx.application.remoting;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.ApiTracerAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.remoting.RemotingService;
import com.zaldetra.arsys.rx.services.remoting.domain.RemoteServer;

import java.lang.annotation.Annotation;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * RemoteServerResource represents the REST API to register, list, reload and unregister remote servers
 */
@Path("rx/application/remoteserver")
public class RemoteServerResource implements RestfulResource {

	private static JoinPoint.StaticPart getStaticPart;
	private static JoinPoint.StaticPart postStaticPart;
	private static JoinPoint.StaticPart putStaticPart;
	private static JoinPoint.StaticPart deleteStaticPart;
	private static final Annotation[] accessAnnotations = new Annotation[4];

	static {
		initStaticParts();
	}

	/**
	 * GET the remote servers that match the query parameters
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@RxInstanceTransactional(readOnly = true)
	@AccessControlledMethod(checkSchemaForSpecialAccess = true, authorization = AuthorizationLevel.ValidUser)
	@RxRestError(internalServerErrorCode = 1)
	public List<RemoteServer> get(@Context UriInfo uriInfo) {
		try {
			JoinPoint thisJoinPoint = Factory.makeJP(getStaticPart, this, this, uriInfo);
			ProceedingJoinPoint closure = new RemoteServerResourceGetMonitoredClosure(
					new Object[] { this, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (List<RemoteServer>) DesignCallAspect.aspectOf().monitorMethod(closure,
					accessControlledMethod(0, "get", UriInfo.class));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * POST registers the given remote server and returns it as registered
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(checkSchemaForSpecialAccess = true, authorization = AuthorizationLevel.ValidUser)
	@RxRestError(internalServerErrorCode = 1)
	public Response post(@Context UriInfo uriInfo, RemoteServer remoteServer) {
		try {
			JoinPoint thisJoinPoint = Factory.makeJP(postStaticPart, this, this, uriInfo, remoteServer);
			ProceedingJoinPoint closure = new RemoteServerResourcePostMonitoredClosure(
					new Object[] { this, uriInfo, remoteServer, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (Response) DesignCallAspect.aspectOf().monitorMethod(closure,
					accessControlledMethod(1, "post", UriInfo.class, RemoteServer.class));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * PUT reloads the remote server with the given record id
	 */
	@PUT
	@Path("/{recordId}")
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(checkSchemaForSpecialAccess = true, authorization = AuthorizationLevel.ValidUser)
	@RxRestError(internalServerErrorCode = 1)
	public void put(@PathParam("recordId") String recordId, @Context UriInfo uriInfo) {
		try {
			JoinPoint thisJoinPoint = Factory.makeJP(putStaticPart, this, this, recordId, uriInfo);
			ProceedingJoinPoint closure = new RemoteServerResourcePutMonitoredClosure(
					new Object[] { this, recordId, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			DesignCallAspect.aspectOf().monitorMethod(closure, accessControlledMethod(2, "put", String.class, UriInfo.class));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * DELETE unregisters the remote server with the given record id
	 */
	@DELETE
	@Path("/{recordId}")
	@RxInstanceTransactional(readOnly = false)
	@AccessControlledMethod(checkSchemaForSpecialAccess = true, authorization = AuthorizationLevel.ValidUser)
	@RxRestError(internalServerErrorCode = 1)
	public void delete(@PathParam("recordId") String recordId, @Context UriInfo uriInfo) {
		try {
			JoinPoint thisJoinPoint = Factory.makeJP(deleteStaticPart, this, this, recordId, uriInfo);
			ProceedingJoinPoint closure = new RemoteServerResourceDeleteMonitoredClosure(
					new Object[] { this, recordId, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			DesignCallAspect.aspectOf().monitorMethod(closure,
					accessControlledMethod(3, "delete", String.class, UriInfo.class));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private RemotingService getRemotingService() {
		return ServiceLocator.getRemotingService();
	}

	static final List<RemoteServer> getBody(RemoteServerResource resource, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		return resource.getRemotingService().getRemoteServers(uriInfo.getQueryParameters());
	}

	static final List<RemoteServer> getTransactional(RemoteServerResource resource, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		ProceedingJoinPoint closure = new RemoteServerResourceGetBodyClosure(
				new Object[] { resource, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
		return (List<RemoteServer>) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(closure);
	}

	static final List<RemoteServer> getAccessControlled(RemoteServerResource resource, UriInfo uriInfo,
			JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new RemoteServerResourceGetTransactionalClosure(
					new Object[] { resource, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (List<RemoteServer>) AccessControlAspect.aspectOf().monitorMethod(closure,
					accessControlledMethod(0, "get", UriInfo.class));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final List<RemoteServer> getMonitored(RemoteServerResource resource, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new RemoteServerResourceGetAccessControlledClosure(
					new Object[] { resource, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (List<RemoteServer>) ApiTracerAspect.aspectOf().monitor(closure);
		} catch (Throwable thrown) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, thrown);
			throw rethrow(thrown);
		}
	}

	static final Response postBody(RemoteServerResource resource, UriInfo uriInfo, RemoteServer remoteServer,
			JoinPoint thisJoinPoint) {
		return Response.ok(resource.getRemotingService().registerRemoteServer(remoteServer)).build();
	}

	static final Response postTransactional(RemoteServerResource resource, UriInfo uriInfo, RemoteServer remoteServer,
			JoinPoint thisJoinPoint) {
		ProceedingJoinPoint closure = new RemoteServerResourcePostBodyClosure(
				new Object[] { resource, uriInfo, remoteServer, thisJoinPoint }).linkClosureAndJoinPoint(69648);
		return (Response) TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(closure);
	}

	static final Response postAccessControlled(RemoteServerResource resource, UriInfo uriInfo, RemoteServer remoteServer,
			JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new RemoteServerResourcePostTransactionalClosure(
					new Object[] { resource, uriInfo, remoteServer, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (Response) AccessControlAspect.aspectOf().monitorMethod(closure,
					accessControlledMethod(1, "post", UriInfo.class, RemoteServer.class));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final Response postMonitored(RemoteServerResource resource, UriInfo uriInfo, RemoteServer remoteServer,
			JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new RemoteServerResourcePostAccessControlledClosure(
					new Object[] { resource, uriInfo, remoteServer, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			return (Response) ApiTracerAspect.aspectOf().monitor(closure);
		} catch (Throwable thrown) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, thrown);
			throw rethrow(thrown);
		}
	}

	static final void putBody(RemoteServerResource resource, String recordId, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		resource.getRemotingService().reloadRemoteServer(recordId);
	}

	static final void putTransactional(RemoteServerResource resource, String recordId, UriInfo uriInfo,
			JoinPoint thisJoinPoint) {
		ProceedingJoinPoint closure = new RemoteServerResourcePutBodyClosure(
				new Object[] { resource, recordId, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
		TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(closure);
	}

	static final void putAccessControlled(RemoteServerResource resource, String recordId, UriInfo uriInfo,
			JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new RemoteServerResourcePutTransactionalClosure(
					new Object[] { resource, recordId, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			AccessControlAspect.aspectOf().monitorMethod(closure, accessControlledMethod(2, "put", String.class, UriInfo.class));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final void putMonitored(RemoteServerResource resource, String recordId, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new RemoteServerResourcePutAccessControlledClosure(
					new Object[] { resource, recordId, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			ApiTracerAspect.aspectOf().monitor(closure);
		} catch (Throwable thrown) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, thrown);
			throw rethrow(thrown);
		}
	}

	static final void deleteBody(RemoteServerResource resource, String recordId, UriInfo uriInfo, JoinPoint thisJoinPoint) {
		resource.getRemotingService().unregisterRemoteServer(recordId);
	}

	static final void deleteTransactional(RemoteServerResource resource, String recordId, UriInfo uriInfo,
			JoinPoint thisJoinPoint) {
		ProceedingJoinPoint closure = new RemoteServerResourceDeleteBodyClosure(
				new Object[] { resource, recordId, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
		TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(closure);
	}

	static final void deleteAccessControlled(RemoteServerResource resource, String recordId, UriInfo uriInfo,
			JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new RemoteServerResourceDeleteTransactionalClosure(
					new Object[] { resource, recordId, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			AccessControlAspect.aspectOf().monitorMethod(closure,
					accessControlledMethod(3, "delete", String.class, UriInfo.class));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final void deleteMonitored(RemoteServerResource resource, String recordId, UriInfo uriInfo,
			JoinPoint thisJoinPoint) {
		try {
			ProceedingJoinPoint closure = new RemoteServerResourceDeleteAccessControlledClosure(
					new Object[] { resource, recordId, uriInfo, thisJoinPoint }).linkClosureAndJoinPoint(69648);
			ApiTracerAspect.aspectOf().monitor(closure);
		} catch (Throwable thrown) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, thrown);
			throw rethrow(thrown);
		}
	}

	// Looks up and caches the access control annotation of public method k
	private static AccessControlledMethod accessControlledMethod(int k, String name, Class<?>... parameterTypes)
			throws NoSuchMethodException {
		if (accessAnnotations[k] == null) {
			accessAnnotations[k] = RemoteServerResource.class.getDeclaredMethod(name, parameterTypes)
					.getAnnotation(AccessControlledMethod.class);
		}
		return (AccessControlledMethod) accessAnnotations[k];
	}

	private static void initStaticParts() {
		Factory factory = new Factory("RemoteServerResource.java", RemoteServerResource.class);
		String type = "com.zaldetra.arsys.rx.application.remoting.RemoteServerResource";
		getStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", type,
				"javax.ws.rs.core.UriInfo", "uriInfo", "", "java.util.List"), 61);
		postStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "post", type,
				"javax.ws.rs.core.UriInfo:com.zaldetra.arsys.rx.services.remoting.domain.RemoteServer",
				"uriInfo:remoteServer", "", "javax.ws.rs.core.Response"), 82);
		putStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "put", type,
				"java.lang.String:javax.ws.rs.core.UriInfo", "recordId:uriInfo", "", "void"), 102);
		deleteStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "delete", type,
				"java.lang.String:javax.ws.rs.core.UriInfo", "recordId:uriInfo", "", "void"), 121);
	}

	// Rethrows any throwable without declaring it as checked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
