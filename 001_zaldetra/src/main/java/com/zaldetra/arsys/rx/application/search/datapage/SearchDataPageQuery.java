/*
 * Runs a search data page query by passing its parameters to SearchService.getSearchDataPage and
 * returning the page. execute nests three around layers before that call. DesignCallAspect
 * monitoring comes first, then AccessControlAspect checks with RestErrorAspect handling failures,
 * then TransactionMangerAspect managing the transaction. Each layer is reached through a closure
 * over the query and join point. The AccessControlledMethod annotation of execute is cached in a
 * static field shared by the first two layers.
 */
package com.zaldetra.arsys.rx.application.search.datapage;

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
import com.zaldetra.arsys.rx.services.search.SearchService;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The Class SearchDataPageQuery.
 */
public class SearchDataPageQuery extends DataPageQuery {

	/**
	 * Static description of the execute join point, built in ajc$preClinit when the class loads.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Cached annotation, null until the first call reads it by reflection.
	 */
	private static Annotation ajc$anno$0;

	static {
		ajc$preClinit();
	}

	/**
	 * Instantiates a new search data page query.
	 *
	 * @param searchDataPageQueryParameters the search data page query parameters
	 */
	public SearchDataPageQuery(final DataPageQueryParameters searchDataPageQueryParameters) {
		// The parameters go to DataPageQuery; execute_aroundBody0 reads them back through
		// getDataPageQueryParameters.
		super(searchDataPageQueryParameters);
	}

	// Design-call monitoring wraps access control, which wraps the transaction around the actual body.
	@RxInstanceTransactional(readOnly = false)
	@Override
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Guest, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
	public DataPage execute() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			Object[] os = new Object[2];
			os[0] = this;
			os[1] = point;
			// The outermost closure reaches execute_aroundBody4; array slots are query, then join
			// point, which matches what every closure casts.
			ProceedingJoinPoint point1 = new SearchDataPageQuery$AjcClosure5(os).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			if (annotation == null) {
				annotation = SearchDataPageQuery.class.getDeclaredMethod("execute")
						.getAnnotation(AccessControlledMethod.class);
				ajc$anno$0 = annotation;
			}
			return (DataPage) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
		} catch (Throwable undeclared$) {
			// Throwables, checked or not, propagate unchanged through rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	static final DataPage execute_aroundBody0(SearchDataPageQuery query, JoinPoint point) {
		final SearchService searchService = ServiceLocator.getSearchService();
		final DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();
		// The page comes straight from the search service, and a null page is returned as is.
		DataPage dataPage = searchService.getSearchDataPage(dataPageQueryParameters);
		return dataPage;
	}

	static final DataPage execute_aroundBody2(SearchDataPageQuery query, JoinPoint point) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] os = new Object[2];
		os[0] = query;
		os[1] = point;
		// Unlike the other two layers, this one reads no annotation; the transaction aspect gets
		// only the linked join point.
		return (DataPage) aspect.manageRxInstanceTransaction(new SearchDataPageQuery$AjcClosure1(os)
				.linkClosureAndJoinPoint(69648));
	}

	static final DataPage execute_aroundBody4(SearchDataPageQuery query, JoinPoint point) {
		try {
			try {
				AccessControlAspect aspect = AccessControlAspect.aspectOf();
				Object[] os = new Object[2];
				os[0] = query;
				os[1] = point;
				ProceedingJoinPoint point1 = new SearchDataPageQuery$AjcClosure3(os).linkClosureAndJoinPoint(69648);
				Annotation annotation = ajc$anno$0;
				if (annotation == null) {
					annotation = SearchDataPageQuery.class.getDeclaredMethod("execute")
							.getAnnotation(AccessControlledMethod.class);
					ajc$anno$0 = annotation;
				}
				return (DataPage) aspect.monitorMethod(point1, (AccessControlledMethod) annotation);
			} catch (Throwable e) {
				// The error aspect sees the original join point and the failure first; if it
				// returns normally, the same throwable is rethrown.
				RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
				throw e;
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Invoked from the static initializer so ajc$tjp_0 is set before any execute call.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("SearchDataPageQuery.java", SearchDataPageQuery.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
				"com.zaldetra.arsys.rx.application.search.datapage.SearchDataPageQuery", "", "", "",
				"com.zaldetra.arsys.rx.services.common.DataPage"), 35);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// This always throws; the RuntimeException return type lets callers write the call as a
		// throw statement.
		throw (T) thrown;
	}
}
