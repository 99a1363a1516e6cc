/*
 * Pages process instance counts grouped by status, read-only, by routing execute through nested
 * aspect layers before ProcessService is called. execute hands DesignCallAspect a closure over
 * this query and its JoinPoint. execute_aroundBody4 hands AccessControlAspect an AjcClosure3,
 * which leads into execute_aroundBody2, and reports failures to RestErrorAspect.
 * execute_aroundBody2 wraps a closure for TransactionMangerAspect's instance-transaction handler,
 * and execute_aroundBody0 runs the query. The static initializer must fill the join-point part
 * before any execute call.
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

public class ProcessInstanceCountsByStatusDataPageQuery extends DataPageQuery {
	/**
	 * Static part of execute's method-execution join point, combined with this query on each call
	 * to build a new JoinPoint.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Cache of execute's AccessControlledMethod annotation, shared by execute and
	 * execute_aroundBody4. It is null until first looked up.
	 */
	private static Annotation ajc$anno$0;

	static {
		ajc$preClinit();
	}

	public ProcessInstanceCountsByStatusDataPageQuery(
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
			ProceedingJoinPoint point1 = new ProcessInstanceCountsByStatusDataPageQuery$AjcClosure5(os)
					.linkClosureAndJoinPoint(69648);
			// The first call looks up the annotation by reflection on the declared execute method
			// and stores it; later calls reuse the stored value.
			Annotation annotation = ajc$anno$0;
			if (annotation == null) {
				annotation = ProcessInstanceCountsByStatusDataPageQuery.class.getDeclaredMethod("execute")
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (DataPage) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
		} catch (Throwable undeclared$) {
			// rethrow$ lets any Throwable escape unchanged, including NoSuchMethodException from
			// the lookup, although execute declares no checked exceptions.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Innermost step: it takes the parameters held by the DataPageQuery base and returns
	 * ProcessService's counts page directly. The JoinPoint argument is unused.
	 */
	static final DataPage execute_aroundBody0(ProcessInstanceCountsByStatusDataPageQuery ajc$this, JoinPoint point) {
		DataPageQueryParameters dataPageQueryParameters = ajc$this.getDataPageQueryParameters();
		ProcessService processService = ServiceLocator.getProcessService();
		DataPage processInstanceDataPage = processService
				.getProcessInstanceCountsByStatusDataPage(dataPageQueryParameters);
		return processInstanceDataPage;
	}

	static final DataPage execute_aroundBody2(ProcessInstanceCountsByStatusDataPageQuery query, JoinPoint point) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] os = new Object[2];
		os[0] = query;
		os[1] = point;
		return (DataPage) aspect.manageRxInstanceTransaction(
				new ProcessInstanceCountsByStatusDataPageQuery$AjcClosure1(os).linkClosureAndJoinPoint(69648));
	}

	// exception handling
	static final DataPage execute_aroundBody4(ProcessInstanceCountsByStatusDataPageQuery query, JoinPoint point) {
		// Access-control layer. The inner catch shows every failure from this layer and below to
		// RestErrorAspect, then the outer catch rethrows it unchanged.
		try {
			try {
				AccessControlAspect aspect = AccessControlAspect.aspectOf();
				Object[] os = new Object[2];
				os[0] = query;
				os[1] = point;
				ProceedingJoinPoint point1 = new ProcessInstanceCountsByStatusDataPageQuery$AjcClosure3(os)
						.linkClosureAndJoinPoint(69648);
				Annotation annotation = ajc$anno$0;
				if (annotation == null) {
					annotation = ProcessInstanceCountsByStatusDataPageQuery.class.getDeclaredMethod("execute")
							.getAnnotation(AccessControlledMethod.class);
					ajc$anno$0 = annotation;
				}
				return (DataPage) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
			} catch (Throwable e) {
				// Should this advice throw, its exception replaces e as the one leaving execute.
				RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
				throw e;
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("ProcessInstanceCountsByStatusDataPageQuery.java",
				ProcessInstanceCountsByStatusDataPageQuery.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
						"com.zaldetra.arsys.rx.application.process.datapage.ProcessInstanceCountsByStatusDataPageQuery", "",
						"", "", "com.zaldetra.arsys.rx.services.common.DataPage"),
				37);
	}

	/**
	 * The erased cast to T lets a checked Throwable be thrown undeclared. The method never
	 * returns; its RuntimeException type only allows the form throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
