/*
 * Pages process definition error descriptors read-only by passing each execute call through nested
 * aspect layers before ProcessService is reached. execute gives DesignCallAspect a closure over
 * this query and its JoinPoint. execute_aroundBody4 gives AccessControlAspect an AjcClosure3,
 * which leads into execute_aroundBody2, and reports failures to RestErrorAspect.
 * execute_aroundBody2 wraps a closure for TransactionMangerAspect's definition-transaction
 * handler, and execute_aroundBody0 fetches the page. The static initializer must set the
 * join-point part before any execute call.
 */
package com.zaldetra.arsys.rx.application.process.datapage;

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
import com.zaldetra.arsys.rx.services.process.ProcessService;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProcessDefinitionErrorDescriptorDataPageQuery extends DataPageQuery {
	/**
	 * Static part of execute's method-execution join point. Each call combines it with this query
	 * to make a fresh JoinPoint.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Cache of execute's AccessControlledMethod annotation, read by both execute and
	 * execute_aroundBody4. It stays null until one of them first needs it.
	 */
	private static Annotation ajc$anno$0;

	static {
		ajc$preClinit();
	}

	public ProcessDefinitionErrorDescriptorDataPageQuery(
			DataPageQueryParameters dataPageQueryParameters) {
		super(dataPageQueryParameters);
	}

	@Override
	@RxDefinitionTransactional(readOnly = true)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin = true)
	public DataPage execute() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] os = new Object[2];
			os[0] = this;
			os[1] = point;
			ProceedingJoinPoint point1 = new ProcessDefinitionErrorDescriptorDataPageQuery$AjcClosure5(os)
					.linkClosureAndJoinPoint(69648);
			// On the first call, the annotation is found by reflection on the declared execute
			// method and kept, so later calls skip the lookup.
			Annotation annotation = ajc$anno$0;
			if (annotation == null) {
				annotation = ProcessDefinitionErrorDescriptorDataPageQuery.class.getDeclaredMethod("execute")
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (DataPage) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
		} catch (Throwable undeclared$) {
			// Any Throwable leaves unchanged through rethrow$, even though execute declares no
			// checked exceptions. This includes NoSuchMethodException from the lookup or a failure
			// inside the aspects.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Innermost step: it reads the parameters held by the DataPageQuery base and returns
	 * ProcessService's page as is. The JoinPoint argument is unused.
	 */
	static final DataPage execute_aroundBody0(ProcessDefinitionErrorDescriptorDataPageQuery ajc$this, JoinPoint point) {
		ProcessService processService = ServiceLocator.getProcessService();
		DataPageQueryParameters dataPageQueryParameters = ajc$this.getDataPageQueryParameters();
		DataPage processDefinitionDataPage = processService
				.getProcessDefinitionErrorDescriptorDataPage(dataPageQueryParameters);
		return processDefinitionDataPage;
	}

	static final DataPage execute_aroundBody2(ProcessDefinitionErrorDescriptorDataPageQuery query, JoinPoint point) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] os = new Object[2];
		os[0] = query;
		os[1] = point;
		return (DataPage) aspect.manageRxDefinitionTransaction(new ProcessDefinitionErrorDescriptorDataPageQuery$AjcClosure1(os)
				.linkClosureAndJoinPoint(69648));
	}

	// exception handling
	static final DataPage execute_aroundBody4(ProcessDefinitionErrorDescriptorDataPageQuery query, JoinPoint point) {
		// Access-control layer. The inner catch lets RestErrorAspect see every failure from this
		// layer and below before the outer catch rethrows it unchanged.
		try {
			try {
				AccessControlAspect aspect = AccessControlAspect.aspectOf();
				Object[] os = new Object[2];
				os[0] = query;
				os[1] = point;
				ProceedingJoinPoint point1 = new ProcessDefinitionErrorDescriptorDataPageQuery$AjcClosure3(os)
						.linkClosureAndJoinPoint(69648);
				Annotation annotation = ajc$anno$0;
				if (annotation == null) {
					annotation = ProcessDefinitionErrorDescriptorDataPageQuery.class.getDeclaredMethod("execute")
							.getAnnotation(AccessControlledMethod.class);
					ajc$anno$0 = annotation;
				}
				return (DataPage) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
			} catch (Throwable e) {
				// If this advice itself throws, its exception replaces e and is the one that
				// leaves execute.
				RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
				throw e;
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory(
				"ProcessDefinitionErrorDescriptorDataPageQuery.java",
				ProcessDefinitionErrorDescriptorDataPageQuery.class);
		ajc$tjp_0 = factory
				.makeSJP("method-execution",
						factory.makeMethodSig("1", "execute",
								"com.zaldetra.arsys.rx.application.process.datapage.ProcessDefinitionErrorDescriptorDataPageQuery", "", "", "", "com.zaldetra.arsys.rx.services.common.DataPage"),
						35);
	}

	/**
	 * Throws any Throwable without a checked-exception declaration, because the cast to T is
	 * erased. It never returns; the RuntimeException return type only lets callers write throw
	 * rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
