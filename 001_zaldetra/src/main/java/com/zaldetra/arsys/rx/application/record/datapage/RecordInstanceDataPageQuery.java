/*
 * Serves a read-only data page of record instances by calling getRecordInstancesByIdDataPage.
 * Access control, application licensing and a schema check for special access are declared on
 * execute. A call to execute gives the design-call aspect a closure leading to
 * executeWithAccessControl. That method gives the access-control aspect a closure leading to
 * executeInTransaction, which hands the transaction manager an instance-transaction closure.
 * executeBody rejects a query that lacks a recorddefinition predicate; otherwise it asks the
 * record service for the page. The AccessControlledMethod annotation of execute is looked up once
 * and cached in a static field shared by both wrapper layers.
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;
import com.zaldetra.arsys.rx.services.record.RecordService;

import java.lang.annotation.Annotation;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecordInstanceDataPageQuery
  extends DataPageQuery
{
  /**
   * Static join-point description of execute, built by ajc$preClinit during class initialization.
   * Every call to execute creates its join point from it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Lazily filled cache of the AccessControlledMethod annotation of execute, read by both execute
   * and executeWithAccessControl.
   */
  private static Annotation ajc$anno$0;
  
  static
  {
    ajc$preClinit();
  }
  
  public RecordInstanceDataPageQuery(DataPageQueryParameters dataPageQueryParameters)
  {
    super(dataPageQueryParameters);
  }
  
  @Override
  @RxInstanceTransactional(readOnly=true)
  @AccessControlledMethod(authorization=AccessControlledMethod.AuthorizationLevel.Guest, licensing=AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess=true)
  @RxRestError(notFoundErrorCode=303)
  public DataPage execute()
  {
    try
    {
      // Runs the body through the design-call, access-control and transaction aspects in turn.
      RecordInstanceDataPageQuery query = this;
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
      DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
      // The closure stores this query and the join point, and proceeding into it calls
      // executeWithAccessControl.
      ProceedingJoinPoint accessControlJoinPoint = new RecordInstanceDataPageQuery$AjcClosure5(new Object[] { query, joinPoint }).linkClosureAndJoinPoint(69648);
      Annotation annotation = ajc$anno$0;
      // Only the first call pays for the reflective lookup, and later calls reuse the cached
      // annotation.
      if (annotation == null)
      {
        annotation = RecordInstanceDataPageQuery.class.getDeclaredMethod("execute", new Class[0]).getAnnotation(AccessControlledMethod.class);
        ajc$anno$0 = annotation;
      }
      return (DataPage)designCallAspect.monitorMethod(accessControlJoinPoint, (AccessControlledMethod)annotation);
    }
    catch (Throwable throwable)
    {
      // Passes any throwable, checked or not, to the caller unchanged.
      throw rethrow$(throwable);
    }
  }
  
  static final DataPage executeBody(RecordInstanceDataPageQuery query, JoinPoint joinPoint)
  {
    DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();
    // The check is inline here, so a request without a recorddefinition predicate fails with a
    // constraint violation naming that predicate before the record service is looked up.
    if (!dataPageQueryParameters.isQueryPredicateSpecified("recorddefinition", false)) {
      throw new RxConstraintViolationException(12097, Collections.emptySet(), new Object[] { "recorddefinition" });
    }
    RecordService recordService = ServiceLocator.getRecordService();
    DataPage recordInstanceDataPage = recordService.getRecordInstancesByIdDataPage(dataPageQueryParameters);
    return recordInstanceDataPage;
  }
  
  static final DataPage executeInTransaction(RecordInstanceDataPageQuery query, JoinPoint joinPoint)
  {
    TransactionMangerAspect transactionMangerAspect = TransactionMangerAspect.aspectOf();
    // This opens an instance transaction rather than a definition one, in line with
    // RxInstanceTransactional on execute.
    ProceedingJoinPoint bodyJoinPoint = new RecordInstanceDataPageQuery$AjcClosure1(new Object[] { query, joinPoint }).linkClosureAndJoinPoint(69648);
    return (DataPage)transactionMangerAspect.manageRxInstanceTransaction(bodyJoinPoint);
  }
  
  static final DataPage executeWithAccessControl(RecordInstanceDataPageQuery query, JoinPoint joinPoint)
  {
    try
    {
      try
      {
        AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
        // This closure leads to executeInTransaction, so the transaction layer runs inside the
        // access-control layer.
        ProceedingJoinPoint transactionJoinPoint = new RecordInstanceDataPageQuery$AjcClosure3(new Object[] { query, joinPoint }).linkClosureAndJoinPoint(69648);
        Annotation annotation = ajc$anno$0;
        if (annotation == null)
        {
          annotation = RecordInstanceDataPageQuery.class.getDeclaredMethod("execute", new Class[0]).getAnnotation(AccessControlledMethod.class);
          ajc$anno$0 = annotation;
        }
        return (DataPage)accessControlAspect.monitorMethod(transactionJoinPoint, (AccessControlledMethod)annotation);
      }
      catch (Throwable throwable)
      {
        // The REST error aspect sees the throwable with the execute join point first. If the
        // advice returns, the same throwable is rethrown.
        RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, throwable);
        throw throwable;
      }
    }
    catch (Throwable throwable)
    {
      // The outer catch turns the rethrow into one that the method need not declare.
      throw rethrow$(throwable);
    }
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("RecordInstanceDataPageQuery.java", RecordInstanceDataPageQuery.class);
    // Only execute gets a static join-point part, because this class has no separate validation
    // method.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.zaldetra.arsys.rx.application.record.datapage.RecordInstanceDataPageQuery", "", "", "", "com.zaldetra.arsys.rx.services.common.DataPage"), 46);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is erased at run time, so the throwable leaves unchanged whatever its type.
    throw (T)thrown;
  }
}
