/*
 * Serves a read-only data page of record definition inheritance, with access control declared on
 * execute. A call to execute builds a join point and gives the design-call aspect a closure that
 * leads to executeWithAccessControl. That method gives the access-control aspect a closure leading
 * to executeInTransaction, which gives the transaction manager a further closure. executeBody
 * first requires a recorddefinition predicate and then asks the record service for the page. The
 * static join-point parts are built once during class initialization. The AccessControlledMethod
 * annotation of execute is read by reflection on first use and cached in a static field shared by
 * both wrapper layers.
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.record.RecordService;

import java.lang.annotation.Annotation;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecordDefinitionInheritanceDataPageQuery
  extends DataPageQuery
{
  /**
   * Static description of the execution join point of execute. It is set by ajc$preClinit, and
   * every call to execute builds its join point from it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Cache of the AccessControlledMethod annotation read from execute. It is null until the first
   * lookup and is then shared by execute and executeWithAccessControl. Concurrent first calls may
   * each do the lookup, but they all store the annotation of the same method.
   */
  private static Annotation ajc$anno$0;
  /**
   * Static join-point description for validateQueryParameters, passed to the REST error aspect
   * when validation fails.
   */
  private static JoinPoint.StaticPart ajc$tjp_1;
  
  static
  {
    // This must run before any call to execute, because execute builds its join point from
    // ajc$tjp_0.
    ajc$preClinit();
  }
  
  public RecordDefinitionInheritanceDataPageQuery(DataPageQueryParameters dataPageQueryParameters)
  {
    super(dataPageQueryParameters);
  }
  
  @Override
  @RxDefinitionTransactional(readOnly=true)
  @AccessControlledMethod(authorization=AccessControlledMethod.AuthorizationLevel.Guest, promoteStructAdmin=true)
  public DataPage execute()
  {
    try
    {
      // Runs the body through the design-call, access-control and transaction aspects in turn.
      RecordDefinitionInheritanceDataPageQuery query = this;
      final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
      DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
      // The closure captures this query and the join point, and proceeding into it runs
      // executeWithAccessControl.
      ProceedingJoinPoint accessControlJoinPoint = new RecordDefinitionInheritanceDataPageQuery$AjcClosure5(new Object[] { query, joinPoint }).linkClosureAndJoinPoint(69648);
      Annotation annotation = ajc$anno$0;
      // The annotation is resolved on the first call only. execute takes no parameters, so the
      // lookup uses an empty parameter list.
      if (annotation == null)
      {
        annotation = RecordDefinitionInheritanceDataPageQuery.class.getDeclaredMethod("execute", new Class[0]).getAnnotation(AccessControlledMethod.class);
        ajc$anno$0 = annotation;
      }
      return (DataPage)designCallAspect.monitorMethod(accessControlJoinPoint, (AccessControlledMethod)annotation);
    }
    catch (Throwable throwable)
    {
      // rethrow$ never returns, so this throw only ends the block; checked throwables pass to the
      // caller undeclared.
      throw rethrow$(throwable);
    }
  }
  
  private void validateQueryParameters()
  {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
    try
    {
      DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
      // A query without a recorddefinition predicate is rejected here with a constraint violation
      // that names that predicate.
      if (!dataPageQueryParameters.isQueryPredicateSpecified("recorddefinition", false)) {
        throw new RxConstraintViolationException(12097, Collections.emptySet(), new Object[] { "recorddefinition" });
      }
    }
    catch (Throwable throwable)
    {
      // The REST error aspect is told about the failure first. If the advice returns, the same
      // throwable is rethrown.
      RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, throwable);
      throw throwable;
    }
  }
  
  static final DataPage executeBody(RecordDefinitionInheritanceDataPageQuery query, JoinPoint joinPoint)
  {
    // Validation comes first, so the record service is never asked for a page when the
    // recorddefinition predicate is missing.
    query.validateQueryParameters();
    RecordService recordService = ServiceLocator.getRecordService();
    DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();
    DataPage recordDefinitionDataPage = recordService.getRecordDefinitionInheritanceDataPage(dataPageQueryParameters);
    return recordDefinitionDataPage;
  }
  
  static final DataPage executeInTransaction(RecordDefinitionInheritanceDataPageQuery query, JoinPoint joinPoint)
  {
    TransactionMangerAspect transactionMangerAspect = TransactionMangerAspect.aspectOf();
    // The query and join point are wrapped in another closure, which the transaction manager
    // proceeds into under manageRxDefinitionTransaction.
    ProceedingJoinPoint bodyJoinPoint = new RecordDefinitionInheritanceDataPageQuery$AjcClosure1(new Object[] { query, joinPoint }).linkClosureAndJoinPoint(69648);
    return (DataPage)transactionMangerAspect.manageRxDefinitionTransaction(bodyJoinPoint);
  }
  
  static final DataPage executeWithAccessControl(RecordDefinitionInheritanceDataPageQuery query, JoinPoint joinPoint)
  {
    try
    {
      try
      {
        AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
        // This closure leads to executeInTransaction, so the transaction layer runs inside the
        // access-control layer.
        ProceedingJoinPoint transactionJoinPoint = new RecordDefinitionInheritanceDataPageQuery$AjcClosure3(new Object[] { query, joinPoint }).linkClosureAndJoinPoint(69648);
        // This reads the same cached annotation as execute, and both look it up on execute rather
        // than on this method.
        Annotation annotation = ajc$anno$0;
        if (annotation == null)
        {
          annotation = RecordDefinitionInheritanceDataPageQuery.class.getDeclaredMethod("execute", new Class[0]).getAnnotation(AccessControlledMethod.class);
          ajc$anno$0 = annotation;
        }
        return (DataPage)accessControlAspect.monitorMethod(transactionJoinPoint, (AccessControlledMethod)annotation);
      }
      catch (Throwable throwable)
      {
        // A throwable from the access-control layer or anything below it is reported together with
        // the execute join point, then rethrown; the outer catch lets it leave undeclared.
        RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, throwable);
        throw throwable;
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow$(throwable);
    }
  }
  
  private static void ajc$preClinit()
  {
    // Each static part records the kind of join point, the method name, the declaring type, the
    // return type and a source line.
    Factory factory = new Factory("RecordDefinitionInheritanceDataPageQuery.java", RecordDefinitionInheritanceDataPageQuery.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.zaldetra.arsys.rx.application.record.datapage.RecordDefinitionInheritanceDataPageQuery", "", "", "", "com.zaldetra.arsys.rx.services.common.DataPage"), 44);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateQueryParameters", "com.zaldetra.arsys.rx.application.record.datapage.RecordDefinitionInheritanceDataPageQuery", "", "", "", "void"), 56);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is erased at run time, so the throwable leaves unchanged whatever its type,
    // and callers need no throws clause.
    throw (T)thrown;
  }
}
