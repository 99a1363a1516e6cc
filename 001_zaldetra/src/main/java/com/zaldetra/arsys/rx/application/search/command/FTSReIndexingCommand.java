/*
 * Starts full-text search reindexing as a REST command and replies with the status text that comes
 * back. execute wraps the work in two around layers, and both read the AccessControlledMethod
 * annotation. DesignCallAspect gets a closure that leads to execute_aroundBody2, which gives
 * AccessControlAspect a closure for the inner step. execute_aroundBody0 stores
 * SystemConfigurationService's reindexing result in status, and buildResponse sends that value, so
 * execute must run first on the same instance.
 */
package com.zaldetra.arsys.rx.application.search.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.SystemConfigurationService;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The Class FTSReIndexingCommand.
 */
public class FTSReIndexingCommand extends Command {
	
	/** The status. */
	private String status;

	/**
	 * Static description of the execute join point, built once in ajc$preClinit before any call
	 * can use it.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Cached AccessControlledMethod annotation of execute, shared by both around layers and filled
	 * by reflection on first use.
	 */
	private static Annotation ajc$anno$0;

	static {
		ajc$preClinit();
	}

	// Design-call monitoring wraps access control, which wraps the actual body.
	@Override
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin = true)
	public URI execute(final UriInfo securityUriInfo) {
		try {
			UriInfo info = securityUriInfo;
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, info);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] os = new Object[3];
			os[0] = this;
			os[1] = info;
			os[2] = point;
			ProceedingJoinPoint point1 = new FTSReIndexingCommand$AjcClosure3(os).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			if (annotation == null) {
				// Reflection runs only while the cache is null; later calls reuse the stored
				// annotation.
				annotation = FTSReIndexingCommand.class.getDeclaredMethod("execute", UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (URI) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
		} catch (Throwable undeclared$) {
			// Any Throwable, checked ones included, escapes unchanged through rethrow$ rather than
			// being wrapped.
			throw rethrow$(undeclared$);
		}
	}
	
	@Override
    public Response buildResponse(final URI createdUri, final HttpHeaders requestHeaders) {
        // Only status is used; createdUri and headers are ignored, so the reply is 200 OK carrying
        // the reindexing status text.
        return Response.ok(this.status).build();
    }

	static final URI execute_aroundBody0(FTSReIndexingCommand command, UriInfo uriInfo, JoinPoint point) {
		final SystemConfigurationService systemConfigService = ServiceLocator.getSystemConfigurationService();
		// The result is written onto the instance so that buildResponse can read it later.
		command.status = systemConfigService.startFTSReIndexing();
		return null;
	}

	static final URI execute_aroundBody2(FTSReIndexingCommand command, UriInfo info, JoinPoint point) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] os = new Object[3];
			os[0] = command;
			os[1] = info;
			os[2] = point;
			ProceedingJoinPoint point1 = new FTSReIndexingCommand$AjcClosure1(os).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			if (annotation == null) {
				annotation = FTSReIndexingCommand.class.getDeclaredMethod("execute", UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (URI) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("FTSReIndexingCommand.java", FTSReIndexingCommand.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
				"com.zaldetra.arsys.rx.application.search.command.FTSReIndexingCommand", "javax.ws.rs.core.UriInfo",
				"uriInfo", "", "java.net.URI"), 35);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The unchecked cast lets checked throwables pass without a throws clause, so the declared
		// RuntimeException is never actually returned.
		throw (T) thrown;
	}
}
