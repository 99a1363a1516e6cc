/*
 * Fetches one page of rule definitions from RuleService, using the parameters given to the
 * constructor, through a chain of around-advice calls. execute packs the query and a new join
 * point into a two-slot state array for DesignCallAspect. executeWithAccessControl repacks them
 * for AccessControlAspect with a transaction closure. executeWithTransaction hands
 * TransactionMangerAspect a body closure, which runs executeBody. Any failure at or below the
 * access-control step is first passed to RestErrorAspect and then rethrown.
 */
package com.zaldetra.arsys.rx.application.rule.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.rule.RuleService;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Rule definition datapage query class.
 */
public class RuleDefinitionDataPageQuery extends DataPageQuery {

	/**
	 * Set by the static initializer before any execute call; makeJP builds each call's join point
	 * from it.
	 */
	private static JoinPoint.StaticPart executeStaticPart;
	/**
	 * Annotation of execute, found by reflection the first time either execute or
	 * executeWithAccessControl needs it, then cached for both.
	 */
	private static Annotation accessControlAnnotation;

	static {
		initJoinPoints();
	}

	/**
	 * Constructor initializes the data page query parameters.
	 * 
	 * @param dataPageQueryParameters
	 *            the data page query parameters to use in executing this query.
	 */
	public RuleDefinitionDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
		super(dataPageQueryParameters);
	}

	// Advice chain: design call -> access control (with REST error wrapping) -> transaction -> body.
	@Override
	@RxDefinitionTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin = true)
	public DataPage execute() {
		try {
			JoinPoint joinPoint = Factory.makeJP(executeStaticPart, this, this);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// Only two slots are needed because execute takes no arguments: 0 is the query, 1 the
			// join point, the indices the closures cast back.
			Object[] state = new Object[2];
			state[0] = this;
			state[1] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionDataPageQueryAccessControlClosure(state)
					.linkClosureAndJoinPoint(69648);
			// A missing execute method would raise the checked NoSuchMethodException, which the
			// outer catch rethrows unwrapped.
			Annotation annotation = accessControlAnnotation;
			if (annotation == null) {
				annotation = RuleDefinitionDataPageQuery.class.getDeclaredMethod("execute")
						.getAnnotation(AccessControlledMethod.class);
				accessControlAnnotation = annotation;
			}
			return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final DataPage executeBody(RuleDefinitionDataPageQuery query, JoinPoint joinPoint) {
		RuleService ruleService = ServiceLocator.getRuleService();
		// Uses the same parameters object that was passed to the constructor.
		DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();

		// The service's page is returned as it is, with no filtering or copying here.
		DataPage processDefinitionDataPage = ruleService
				.getRuleDefinitionDataPage(dataPageQueryParameters);
		return processDefinitionDataPage;
	}

	static final DataPage executeWithTransaction(RuleDefinitionDataPageQuery query, JoinPoint joinPoint) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] state = new Object[2];
		state[0] = query;
		state[1] = joinPoint;
		// TransactionMangerAspect receives only the linked body closure; the readOnly flag stays
		// on execute's annotation.
		return (DataPage) aspect.manageRxDefinitionTransaction(new RuleDefinitionDataPageQueryBodyClosure(state)
				.linkClosureAndJoinPoint(69648));
	}

	static final DataPage executeWithAccessControl(RuleDefinitionDataPageQuery query, JoinPoint joinPoint) {
		try {
			try {
				AccessControlAspect aspect = AccessControlAspect.aspectOf();
				Object[] state = new Object[2];
				state[0] = query;
				state[1] = joinPoint;
				ProceedingJoinPoint proceedingJoinPoint = new RuleDefinitionDataPageQueryTransactionClosure(state)
						.linkClosureAndJoinPoint(69648);
				Annotation annotation = accessControlAnnotation;
				if (annotation == null) {
					annotation = RuleDefinitionDataPageQuery.class.getDeclaredMethod("execute")
							.getAnnotation(AccessControlledMethod.class);
					accessControlAnnotation = annotation;
				}
				return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
			} catch (Throwable e) {
				// Gives RestErrorAspect any failure from access control, the transaction or the
				// body, together with the join point. If that call returns normally, the original
				// throwable is rethrown unchanged.
				RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
				throw e;
			}
		} catch (Throwable thrown) {
			// Catches both the inner rethrow and any reflection failure, and passes each out
			// without wrapping.
			throw rethrow(thrown);
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("RuleDefinitionDataPageQuery.java", RuleDefinitionDataPageQuery.class);
		// Describes public execute() with no parameters returning DataPage, the signature the join
		// point reports.
		executeStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
				"com.zaldetra.arsys.rx.application.rule.datapage.RuleDefinitionDataPageQuery", "", "", "",
				"com.zaldetra.arsys.rx.services.common.DataPage"), 33);
	}

	// Rethrows any throwable without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast a no-op, so checked throwables escape without being declared; the
		// RuntimeException return type exists only so callers can write throw rethrow(...).
		throw (T) thrown;
	}
}
