/*
 * Renames a rule definition by passing the command's name and newName to the rule service, with
 * execute wrapping that work in nested advice. Each stage packs the command, UriInfo and join
 * point into a closure and hands it to an aspect, whose closure then calls the next static stage.
 * The static initializer must build the join point before any execute call. The design-call and
 * access-control calls share one cached AccessControlledMethod annotation.
 */
package com.zaldetra.arsys.rx.application.rule.command;

import com.zaldetra.arsys.rx.application.common.RenameDefinitionCommand;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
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
import org.aspectj.runtime.reflect.Factory;

public class RenameRuleDefinitionCommand extends RenameDefinitionCommand {
    /**
     * Static part of execute's join point. Factory.makeJP pairs it with each call's target and
     * argument.
     */
    private static JoinPoint.StaticPart executionJoinPoint;
    /**
     * Filled on first use by execute or executeAuthorized, then reused by both.
     */
    private static Annotation executeAnnotation;
	
    // Call chain: design-call monitor -> access control -> definition transaction -> body
    @Override
    @RxDefinitionTransactional(readOnly = false)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.SubAdministrator, promoteStructAdmin = true, checkOverlayAccess = true, designCall = true)
    @RxRestError(internalServerErrorCode = 1, notFoundErrorCode = 323)
    public URI execute(UriInfo uriInfo) {
        // getDeclaredMethod throws a checked exception and advice may throw any Throwable. All of
        // them pass through rethrow unchanged.
        try {
            return (URI) DesignCallAspect.aspectOf().monitorMethod(new RenameRuleDefinitionCommand$AjcClosure5(new Object[]{this, uriInfo, Factory.makeJP(executionJoinPoint, this, this, uriInfo)}).linkClosureAndJoinPoint(69648), (AccessControlledMethod) (executeAnnotation == null ? (executeAnnotation = RenameRuleDefinitionCommand.class.getDeclaredMethod("execute", new Class[]{UriInfo.class}).getAnnotation(com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.class)) : executeAnnotation));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
	/**
	 * Calls the service with the command's own fields and returns null.
	 */
	static final URI executeBody(RenameRuleDefinitionCommand renameRuleDefinitionCommand, UriInfo uriInfo, JoinPoint joinPoint) {
		RuleService ruleService = ServiceLocator.getRuleService();
		ruleService.renameRuleDefinition(renameRuleDefinitionCommand.name, renameRuleDefinitionCommand.newName);
		return null;
	}
	
	/**
	 * Wraps the same three arguments again and returns whatever the transaction aspect yields.
	 */
	static final URI executeInTransaction(RenameRuleDefinitionCommand renameRuleDefinitionCommand, UriInfo uriInfo, JoinPoint joinPoint) {
		return (URI) TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(new RenameRuleDefinitionCommand$AjcClosure1(new Object[]{renameRuleDefinitionCommand, uriInfo, joinPoint}).linkClosureAndJoinPoint(69648));
	}
	
	/**
	 * Gives the access-control aspect a closure for executeInTransaction plus the cached
	 * annotation.
	 */
	static final URI executeAuthorized(RenameRuleDefinitionCommand renameRuleDefinitionCommand, UriInfo uriInfo, JoinPoint joinPoint) {
		try {
			return (URI) AccessControlAspect.aspectOf().monitorMethod(new RenameRuleDefinitionCommand$AjcClosure3(new Object[]{renameRuleDefinitionCommand, uriInfo, joinPoint}).linkClosureAndJoinPoint(69648), (AccessControlledMethod) (executeAnnotation == null ? (executeAnnotation = RenameRuleDefinitionCommand.class.getDeclaredMethod("execute", new Class[]{UriInfo.class}).getAnnotation(com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.class)) : executeAnnotation));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static {
        // Runs once at class load, before any execute call can read executionJoinPoint.
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("RenameRuleDefinitionCommand.java", RenameRuleDefinitionCommand.class);
        // Mask "1" is Modifier.PUBLIC. The strings describe execute's owner, its single UriInfo
        // parameter and its URI return.
        executionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.zaldetra.arsys.rx.application.rule.command.RenameRuleDefinitionCommand", "javax.ws.rs.core.UriInfo", "uriInfo", "", "java.net.URI"), 34);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
