/*
 * Returns one page of view definitions from the ViewService, with design-call, access-control,
 * REST-error and transaction advice spelled out as nested static calls. execute puts the
 * design-call aspect around CheckPageAccessClosure, which leads to checkAccess. checkAccess puts
 * the access-control aspect around ManageTransactionPageClosure and routes failures through the
 * REST error aspect. manageTransaction puts the transaction aspect around a further closure, and
 * fetchViewDefinitionPage validates the parameters and fetches the page. Each layer passes a
 * two-slot state of query, then execute's join point.
 */
package com.zaldetra.arsys.rx.application.view.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.SortByValue;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.view.ViewService;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewDefinitionDataPageQuery extends DataPageQuery {
  /**
   * Static join-point parts are built once at class load; each call turns its part into a runtime
   * join point.
   */
  private static JoinPoint.StaticPart executeJoinPoint;
  /**
   * Filled lazily by whichever of execute or checkAccess reads it first, then reused by both.
   */
  private static Annotation accessControlAnnotation;
  private static JoinPoint.StaticPart validateQueryParametersJoinPoint;
  private static JoinPoint.StaticPart validatePageSizeJoinPoint;

  static {
    initJoinPoints();
  }

  public ViewDefinitionDataPageQuery(final DataPageQueryParameters dataPageQueryParameters) {
    super(dataPageQueryParameters);
  }

  @Override
  @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Guest, promoteStructAdmin = true)
  @RxDefinitionTransactional(readOnly = true)
  public DataPage execute() {
    // Advice chain: design-call monitor -> access control (with REST error wrapping) -> transaction -> body.
    try {
      final JoinPoint joinPoint = Factory.makeJP(executeJoinPoint, this, this);
      final DesignCallAspect aspect = DesignCallAspect.aspectOf();
      final Object[] state = new Object[2];
      state[0] = this;
      state[1] = joinPoint;
      // The design-call aspect proceeds into this closure, which resumes at checkAccess.
      final ProceedingJoinPoint proceedingJoinPoint = new CheckPageAccessClosure(state).linkClosureAndJoinPoint(69648);
      Annotation annotation = accessControlAnnotation;
      if (annotation == null) {
        // Reflection on execute's own declaration; its checked NoSuchMethodException is caught
        // below.
        annotation = ViewDefinitionDataPageQuery.class.getDeclaredMethod("execute")
            .getAnnotation(AccessControlledMethod.class);
        accessControlAnnotation = annotation;
      }
      return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
    } catch (Throwable thrown) {
      // Rethrows any throwable unchanged; sneakyThrow never returns, so the throw only satisfies
      // the compiler.
      throw sneakyThrow(thrown);
    }
  }

  private void validateQueryParameters() {
    // Created before the try so the catch can hand it to the REST error aspect.
    final JoinPoint joinPoint = Factory.makeJP(validateQueryParametersJoinPoint, this, this);
    try {
      final DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
      final List<SortByValue> sortBy = dataPageQueryParameters.getSortByValues();

      // A null or empty sort list passes; any entry at all, for example a single sort field, fails
      // with code 12098 naming sortBy.
      if ((sortBy != null) && (sortBy.size() > 0)) {
        throw new RxConstraintViolationException(12098, Collections.emptySet(), "sortBy");
      }
    } catch (Throwable e) {
      // The REST error aspect sees the failure with this validator's join point, and then the same
      // exception is rethrown.
      RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
      throw e;
    }
  }

  private void validateViewDefinitionDataPageSize() {
    final JoinPoint joinPoint = Factory.makeJP(validatePageSizeJoinPoint, this, this);
    try {
      final DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
      final Integer pageSize = dataPageQueryParameters.getPageSize();

      // Only the infinite page size is allowed; for example, a request for 50 rows fails with code
      // 12099 carrying 50.
      if (pageSize != DataPage.INFINITE_PAGE_SIZE) {
        throw new RxConstraintViolationException(12099, Collections.emptySet(), pageSize);
      }
    } catch (Throwable e) {
      RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
      throw e;
    }
  }

  static final DataPage fetchViewDefinitionPage(final ViewDefinitionDataPageQuery query, final JoinPoint joinPoint) {
    // Page size is checked before sort, so a request that fails both checks reports the page-size
    // error.
    query.validateViewDefinitionDataPageSize();
    query.validateQueryParameters();
    final ViewService viewService = ServiceLocator.getViewService();
    final DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();
    final DataPage viewDefinitionDataPage = viewService.getViewDefinitionDataPage(dataPageQueryParameters);
    return viewDefinitionDataPage;
  }

  static final DataPage manageTransaction(final ViewDefinitionDataPageQuery query, final JoinPoint joinPoint) {
    final TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
    final Object[] state = new Object[2];
    state[0] = query;
    state[1] = joinPoint;
    // The transaction aspect receives the closure as its proceeding join point and decides when it
    // runs.
    return (DataPage) aspect.manageRxDefinitionTransaction(new FetchViewDefinitionPageClosure(state)
        .linkClosureAndJoinPoint(69648));
  }

  static final DataPage checkAccess(final ViewDefinitionDataPageQuery query, final JoinPoint joinPoint) {
    try {
      // The inner catch covers access control and every layer inside it, so their failures reach
      // the REST error aspect with execute's join point before being rethrown.
      try {
        final AccessControlAspect aspect = AccessControlAspect.aspectOf();
        final Object[] state = new Object[2];
        state[0] = query;
        state[1] = joinPoint;
        final ProceedingJoinPoint proceedingJoinPoint = new ManageTransactionPageClosure(state)
            .linkClosureAndJoinPoint(69648);
        Annotation annotation = accessControlAnnotation;
        if (annotation == null) {
          annotation = ViewDefinitionDataPageQuery.class.getDeclaredMethod("execute")
              .getAnnotation(AccessControlledMethod.class);
          accessControlAnnotation = annotation;
        }
        return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
      } catch (Throwable e) {
        RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
        throw e;
      }
    } catch (Throwable thrown) {
      // This outer layer turns any throwable, checked ones included, into an undeclared throw.
      throw sneakyThrow(thrown);
    }
  }

  private static void initJoinPoints() {
    final Factory factory = new Factory("ViewDefinitionDataPageQuery.java", ViewDefinitionDataPageQuery.class);
    // Signature strings mirror the methods: execute with no parameters returning DataPage, and
    // both validators void with no parameters.
    executeJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "execute",
            "com.zaldetra.arsys.rx.application.view.datapage.ViewDefinitionDataPageQuery", "", "", "",
            "com.zaldetra.arsys.rx.services.common.DataPage"), 45);
    validateQueryParametersJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "validateQueryParameters",
            "com.zaldetra.arsys.rx.application.view.datapage.ViewDefinitionDataPageQuery", "", "", "", "void"), 57);
    validatePageSizeJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "validateViewDefinitionDataPageSize",
            "com.zaldetra.arsys.rx.application.view.datapage.ViewDefinitionDataPageQuery", "", "", "", "void"), 71);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
