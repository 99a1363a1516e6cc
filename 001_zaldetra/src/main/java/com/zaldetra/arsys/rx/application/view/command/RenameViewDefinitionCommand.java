/*
 * Renames a view definition through nested around-advice, where each layer packs the command, the
 * URI info and the join point into a three-slot array. Each layer then hands the array to a
 * closure whose run resumes the next layer. The static initializer must run first, because it
 * builds the join-point static part that execute uses. Both advice layers share one lazily cached
 * AccessControlledMethod annotation.
 */
package com.zaldetra.arsys.rx.application.view.command;

import com.zaldetra.arsys.rx.application.common.RenameDefinitionCommand;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.view.ViewService;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RenameViewDefinitionCommand extends RenameDefinitionCommand
{
	/**
	 * Set once by ajc$preClinit; execute combines it with per-call data.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Filled on first use by either execute or execute_aroundBody4, and read by both afterwards.
	 */
	private static Annotation ajc$anno$0;

	static
	{
		// Without this call, ajc$tjp_0 would still be null when execute builds its join point.
		ajc$preClinit();
	}

	// Woven call chain: design-call aspect, then access control, then the definition transaction, then the rename itself.
	@Override
	@RxDefinitionTransactional (readOnly = false)
	@AccessControlledMethod (authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
	@RxRestError (notFoundErrorCode = 1700, internalServerErrorCode = 1)
	public URI execute(UriInfo uriInfo)
	{
		try
		{
			UriInfo info = uriInfo;
			// Uses this as both the current object and the target, with the URI info as the only
			// argument.
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, info);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] os = new Object[3];
			os[0] = this;
			os[1] = info;
			os[2] = point;
			ProceedingJoinPoint closurePoint = new RenameViewDefinitionCommand$AjcClosure5(os).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			// Until the annotation is cached, each call repeats the reflective lookup; two
			// concurrent first calls can each perform it.
			if (annotation == null)
			{
				annotation = RenameViewDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			// The cast expects a URI or null, and the rename body itself returns null.
			return (URI) aspect.monitorMethod(closurePoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable thrown)
		{
			// Any throwable, checked or unchecked, leaves execute without wrapping.
			throw rethrow(thrown);
		}
	}

	static final URI execute_aroundBody0(RenameViewDefinitionCommand command, UriInfo uriInfo, JoinPoint point)
	{
		// The view service is looked up on every call rather than held in a field.
		ViewService viewService = ServiceLocator.getViewService();

		// Uses the name and newName fields from the superclass; the URI info and join point go
		// unused.
		viewService.renameViewDefinition (command.name, command.newName);
		return null;
	}

	/**
	 * This is the transaction layer: it wraps the remaining call in a definition transaction
	 * managed by TransactionMangerAspect.
	 */
	static final URI execute_aroundBody2(RenameViewDefinitionCommand command, UriInfo info, JoinPoint point)
	{
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] os = new Object[3];
		os[0] = command;
		os[1] = info;
		os[2] = point;
		return (URI) aspect.manageRxDefinitionTransaction(new RenameViewDefinitionCommand$AjcClosure1(os)
				.linkClosureAndJoinPoint(69648));
	}

	static final URI execute_aroundBody4(RenameViewDefinitionCommand command, UriInfo info, JoinPoint point)
	{
		try
		{
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] os = new Object[3];
			os[0] = command;
			os[1] = info;
			os[2] = point;
			ProceedingJoinPoint closurePoint = new RenameViewDefinitionCommand$AjcClosure3(os).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			if (annotation == null)
			{
				annotation = RenameViewDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			// The same cached annotation drives this access check and the design-call advice in
			// execute.
			return (URI) aspect.monitorMethod(closurePoint, (AccessControlledMethod) annotation);
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("RenameViewDefinitionCommand.java", RenameViewDefinitionCommand.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
				"com.zaldetra.arsys.rx.application.view.command.RenameViewDefinitionCommand", "javax.ws.rs.core.UriInfo",
				"uriInfo", "", "java.net.URI"), 28);
	}

	// Rethrows any throwable unchecked, so checked exceptions pass through unchanged.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so nothing is checked at runtime and the original throwable
		// propagates. The RuntimeException return type only lets callers write throw rethrow(...)
		// so the compiler accepts it.
		throw (T) thrown;
	}
}
