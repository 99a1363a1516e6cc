/*
 * Fetches a page of bundle versions by passing the query's parameters through nested aspect layers
 * before BundleService is called. execute() hands a closure to DesignCallAspect.monitorMethod.
 * executeWithAccessControl gives AccessControlAspect a transaction closure; its run calls
 * executeInTransaction, which wraps a core closure in TransactionMangerAspect. That closure's run
 * finally calls executeCore. Every closure carries the same two-element array of query and join
 * point. Both monitorMethod calls share the cached annotation in ajc$anno$0, and the static
 * initializer must set ajc$tjp_0 before execute() builds its join point.
 */
package com.zaldetra.arsys.rx.application.bundle.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.BundleService;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BundleVersionDataPageQuery extends DataPageQuery {

  public BundleVersionDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
    super(dataPageQueryParameters);
  }

  @Override
  @RxInstanceTransactional(readOnly = true)
  @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application)
  public DataPage execute() {
    try {
      // Pairs the static part prepared in initJoinPoints with this instance as both the executing
      // and the target object.
      JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
      DesignCallAspect aspect = DesignCallAspect.aspectOf();
      ProceedingJoinPoint closureJoinPoint = new BundleVersionDataPageQueryAccessControlClosure(
        new Object[] {this, thisJoinPoint}).linkClosureAndJoinPoint(69648);
      // The annotation of execute() is looked up once and cached
      Annotation annotation = ajc$anno$0;
      // If getDeclaredMethod throws, the catch below passes the exception on unchanged.
      if (annotation == null) {
        annotation = BundleVersionDataPageQuery.class.getDeclaredMethod("execute")
          .getAnnotation(AccessControlledMethod.class);
        ajc$anno$0 = annotation;
      }
      return (DataPage) aspect.monitorMethod(closureJoinPoint, (AccessControlledMethod) annotation);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * The join point is not used. The page comes only from the bundle service, given this query's
   * parameters.
   */
  static final DataPage executeCore(BundleVersionDataPageQuery query, JoinPoint thisJoinPoint2) {
    BundleService bundleService = ServiceLocator.getBundleService();
    DataPageQueryParameters parameters = query.getDataPageQueryParameters();

    return bundleService.getBundleVersionDataPage(parameters);
  }

  /**
   * The core step runs inside manageRxInstanceTransaction, and its result is cast back to
   * DataPage.
   */
  static final DataPage executeInTransaction(BundleVersionDataPageQuery query, JoinPoint thisJoinPoint1) {
    TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
    return (DataPage) aspect.manageRxInstanceTransaction(new BundleVersionDataPageQueryCoreClosure(new Object[] {query,
            thisJoinPoint1}).linkClosureAndJoinPoint(69648));
  }

  static final DataPage executeWithAccessControl(BundleVersionDataPageQuery query, JoinPoint thisJoinPoint) {
    try {
      try {
        AccessControlAspect aspect = AccessControlAspect.aspectOf();
        ProceedingJoinPoint closureJoinPoint = new BundleVersionDataPageQueryTransactionClosure(new Object[] {query,thisJoinPoint}).linkClosureAndJoinPoint(69648);
        // This reads the same cached annotation field as execute(), so whichever method runs first
        // fills it.
        Annotation annotation = ajc$anno$0;
        if (annotation == null) {
          annotation = BundleVersionDataPageQuery.class.getDeclaredMethod("execute")
            .getAnnotation(AccessControlledMethod.class);
          ajc$anno$0 = annotation;
        }
        return (DataPage) aspect.monitorMethod(closureJoinPoint, (AccessControlledMethod) annotation);
      } catch (Throwable e) {
        // The error goes to RestErrorAspect with the join point first. If that call returns, the
        // same throwable is thrown again.
        RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, e);
        throw e;
      }
    } catch (Throwable e) {
      // The outer catch lets checked throwables leave this method without being declared.
      throw rethrow(e);
    }
  }

  /**
   * Set once by the static initializer and read by each execute() call.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static Annotation ajc$anno$0;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("BundleVersionDataPageQuery.java", BundleVersionDataPageQuery.class);
    // Describes execute as a no-argument method returning DataPage, with 37 given as the line.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute",
      "com.zaldetra.arsys.rx.application.bundle.datapage.BundleVersionDataPageQuery", "", "", "",
      "com.zaldetra.arsys.rx.services.common.DataPage"), 37);
  }

  // Throws any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The declared RuntimeException is never returned. Writing throw rethrow(e) tells the compiler
    // that the caller stops there.
    throw (T) thrown;
  }

}
