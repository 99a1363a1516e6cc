/*
 * Deletes the rule definition named by ruleDefinitionName, running the deletion through a stack of
 * around-advice calls. execute packs the command, its UriInfo and a new join point into a
 * three-slot state array and hands a closure over that array to DesignCallAspect.
 * executeWithAccessControl repacks the same three values for AccessControlAspect with a
 * transaction closure. executeWithTransaction gives TransactionMangerAspect a body closure, which
 * finally runs executeBody. The closures read the slots back by index, so the order command,
 * UriInfo, join point must stay fixed.
 */
package com.zaldetra.arsys.rx.application.rule.command;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.rule.RuleService;

import java.lang.annotation.Annotation;
import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.validator.constraints.NotBlank;

public class RevertRuleDefinitionCommand extends Command {
	
	@NotBlank
	private String ruleDefinitionName;
	/**
	 * Built once during class initialization; execute needs it to be non-null to make each call's
	 * join point.
	 */
	private static JoinPoint.StaticPart executeStaticPart;
	/**
	 * Reflective lookup of execute's AccessControlledMethod annotation, cached on first use by
	 * either execute or executeWithAccessControl and then shared by both.
	 */
	private static Annotation accessControlAnnotation;

	static {
		// Runs when the class is initialized, so executeStaticPart exists before any instance can
		// call execute.
		initJoinPoints();
	}
	
	public void setRuleDefinitionName(String ruleDefinitionName) {
		this.ruleDefinitionName = ruleDefinitionName;
	}
	
	public String getRuleDefinitionName() {
		return this.ruleDefinitionName;
	}

	// Advice chain: design call -> access control -> transaction -> body.
	@Override
	@RxDefinitionTransactional(readOnly = false)
	@AccessControlledMethod(authorization =  AccessControlledMethod.AuthorizationLevel.SubAdministrator , promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
	@RxRestError(internalServerErrorCode = 1, notFoundErrorCode = 323 )
	public URI execute(UriInfo uriInfo) {
		try {
			JoinPoint joinPoint = Factory.makeJP(executeStaticPart, this, this, uriInfo);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// Slot order must match what the closures cast back: 0 is the command, 1 the UriInfo,
			// 2 the join point.
			Object[] state = new Object[3];
			state[0] = this;
			state[1] = uriInfo;
			state[2] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new RevertRuleDefinitionCommandAccessControlClosure(state)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = accessControlAnnotation;
			// getDeclaredMethod can throw the checked NoSuchMethodException, which falls into the
			// catch below and is rethrown as is.
			if (annotation == null) {
				annotation = RevertRuleDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				accessControlAnnotation = annotation;
			}
			// execute returns whatever the advice chain returns; executeBody always yields null.
			return (URI) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final URI executeBody(RevertRuleDefinitionCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
		
		RuleService ruleService = ServiceLocator.getRuleService();
		
		// The name goes to the service as it is; nothing on this path checks the @NotBlank
		// constraint.
		ruleService.deleteRuleDefinition(command.ruleDefinitionName);
		// A deletion has no resource location to report, so the command answers with a null URI.
		return null;
	}

	static final URI executeWithTransaction(RevertRuleDefinitionCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] state = new Object[3];
		state[0] = command;
		state[1] = uriInfo;
		state[2] = joinPoint;
		// The transaction advice is given the body closure over the same three values.
		return (URI) aspect.manageRxDefinitionTransaction(new RevertRuleDefinitionCommandBodyClosure(state)
				.linkClosureAndJoinPoint(69648));
	}

	static final URI executeWithAccessControl(RevertRuleDefinitionCommand command, UriInfo uriInfo, JoinPoint joinPoint) {
		try {
			AccessControlAspect aspect = AccessControlAspect.aspectOf();
			Object[] state = new Object[3];
			state[0] = command;
			state[1] = uriInfo;
			state[2] = joinPoint;
			// The transaction closure is reached only through AccessControlAspect.monitorMethod,
			// which also receives the cached annotation.
			ProceedingJoinPoint proceedingJoinPoint = new RevertRuleDefinitionCommandTransactionClosure(state)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = accessControlAnnotation;
			if (annotation == null) {
				annotation = RevertRuleDefinitionCommand.class.getDeclaredMethod("execute", UriInfo.class)
						.getAnnotation(AccessControlledMethod.class);
				accessControlAnnotation = annotation;
			}
			return (URI) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("RevertRuleDefinitionCommand.java", RevertRuleDefinitionCommand.class);
		// Describes public execute(UriInfo uriInfo) returning URI; the modifier string "1" is
		// Modifier.PUBLIC.
		executeStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
				"com.zaldetra.arsys.rx.application.rule.command.RevertRuleDefinitionCommand", "javax.ws.rs.core.UriInfo",
				"uriInfo", "", "java.net.URI"), 59);
	}

	// Rethrows any throwable without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast to T unchecked, so checked throwables pass out without being
		// declared. The method never returns; its RuntimeException return type only lets call
		// sites write throw rethrow(...).
		throw (T) thrown;
	}
}
