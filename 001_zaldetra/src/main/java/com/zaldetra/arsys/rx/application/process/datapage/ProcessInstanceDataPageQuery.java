/*
 * Pages process instances read-only by sending execute through three nested aspect layers before
 * ProcessService is reached. execute gives DesignCallAspect an AjcClosure5, which leads to
 * execute_aroundBody4. That method gives AccessControlAspect an AjcClosure3, leading to
 * execute_aroundBody2, and reports failures to RestErrorAspect. execute_aroundBody2 wraps a
 * closure for TransactionMangerAspect's instance-transaction handler, and execute_aroundBody0
 * fetches the page. The static initializer must set the join-point part before any execute call.
 */
package com.zaldetra.arsys.rx.application.process.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.process.ProcessService;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.transaction.annotation.Isolation;

public class ProcessInstanceDataPageQuery extends DataPageQuery {

	/**
	 * Static part of execute's method-execution join point, combined with this query to make each
	 * call's JoinPoint.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Lazily filled cache of execute's AccessControlledMethod annotation, used by execute and
	 * execute_aroundBody4. It is null before the first lookup.
	 */
	private static Annotation ajc$anno$0;

	static {
		ajc$preClinit();
	}

	public ProcessInstanceDataPageQuery(
			DataPageQueryParameters dataPageQueryParameters) {
		super(dataPageQueryParameters);
	}

	@Override
	@RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = Exception.class)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
	public DataPage execute() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] os = new Object[2];
			os[0] = this;
			os[1] = point;
			ProceedingJoinPoint point1 = new ProcessInstanceDataPageQuery$AjcClosure5(os).linkClosureAndJoinPoint(69648);
			// The first call finds the annotation by reflection on the declared execute method and
			// stores it, so later calls skip reflection.
			Annotation annotation = ajc$anno$0;
			if (annotation == null) {
				annotation = ProcessInstanceDataPageQuery.class.getDeclaredMethod("execute")
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (DataPage) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
		} catch (Throwable undeclared$) {
			// Any Throwable from the lookup or the aspect chain leaves unchanged through rethrow$,
			// though execute declares none.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Innermost step: it uses the parameters held by the DataPageQuery base and returns
	 * ProcessService's page unchanged. The JoinPoint argument is unused.
	 */
	static final DataPage execute_aroundBody0(ProcessInstanceDataPageQuery ajc$this, JoinPoint point) {
		DataPageQueryParameters dataPageQueryParameters = ajc$this.getDataPageQueryParameters();
		ProcessService processService = ServiceLocator.getProcessService();
		DataPage processInstanceDataPage = processService
				.getProcessInstancesDataPage(dataPageQueryParameters);
		return processInstanceDataPage;
	}

	static final DataPage execute_aroundBody2(ProcessInstanceDataPageQuery query, JoinPoint point) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] os = new Object[2];
		os[0] = query;
		os[1] = point;
		return (DataPage) aspect.manageRxInstanceTransaction(new ProcessInstanceDataPageQuery$AjcClosure1(os)
				.linkClosureAndJoinPoint(69648));
	}

	// exception handling
	static final DataPage execute_aroundBody4(ProcessInstanceDataPageQuery query, JoinPoint point) {
		// Access-control layer. The inner catch lets RestErrorAspect see each failure from here
		// inward before the outer catch rethrows it.
		try {
			try {
				AccessControlAspect aspect = AccessControlAspect.aspectOf();
				Object[] os = new Object[2];
				os[0] = query;
				os[1] = point;
				ProceedingJoinPoint point1 = new ProcessInstanceDataPageQuery$AjcClosure3(os)
						.linkClosureAndJoinPoint(69648);
				Annotation annotation = ajc$anno$0;
				if (annotation == null) {
					annotation = ProcessInstanceDataPageQuery.class.getDeclaredMethod("execute")
							.getAnnotation(AccessControlledMethod.class);
					ajc$anno$0 = annotation;
				}
				return (DataPage) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
			} catch (Throwable e) {
				RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
				// If the advice above throws, its exception replaces e as the one leaving execute.
				throw e;
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("ProcessInstanceDataPageQuery.java",
				ProcessInstanceDataPageQuery.class);
		ajc$tjp_0 = factory
				.makeSJP("method-execution",
						factory.makeMethodSig("1", "execute",
								"com.zaldetra.arsys.rx.application.process.datapage.ProcessInstanceDataPageQuery", "", "", "", "com.zaldetra.arsys.rx.services.common.DataPage"),
						37);
	}

	/**
	 * Throws the given Throwable unchecked, since the cast to T is erased. It never returns, and
	 * the return type exists only for throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
