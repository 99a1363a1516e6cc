/*
 * Serves a data page of admin components from a method annotated for sub-administrator access,
 * passing the call through a chain of aspect advice before any work is done. execute hands a
 * closure to DesignCallAspect, and that closure leads to execute_aroundBody4. execute_aroundBody4
 * hands a second closure to AccessControlAspect with the same cached annotation and routes
 * failures through RestErrorAspect. execute_aroundBody2 wraps a further closure in
 * TransactionMangerAspect. execute_aroundBody0 rejects unsupported parameters, then asks
 * AdminSettingsService for the components with an English AdminHeader.
 */
package com.zaldetra.arsys.rx.application.admin.datapage;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.admin.AdminSettingsService;
import com.zaldetra.arsys.rx.services.admin.domain.AdminHeader;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdminComponentDataPageQuery
  extends DataPageQuery
{
  /**
   * Static description of the execution of execute; ajc$preClinit sets it, and execute uses it to
   * build each call's JoinPoint.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Counterpart for validateQueryParameters; it feeds the JoinPoint that RestErrorAspect receives
   * when validation fails.
   */
  private static JoinPoint.StaticPart ajc$tjp_1;
  /**
   * Shared by execute and execute_aroundBody4; it stays null until the first reflective lookup
   * fills it.
   */
  private static Annotation ajc$anno$0;
  
  public AdminComponentDataPageQuery(DataPageQueryParameters dpqParameters)
  {
    super(dpqParameters);
  }
  
  @AccessControlledMethod(authorization=AccessControlledMethod.AuthorizationLevel.SubAdministrator, checkSchemaForSpecialAccess=true, licensing=AccessControlledMethod.LicensingLevel.Application, promoteStructAdmin=true, allowOperationInServerGroup=true)
  @RxInstanceTransactional(readOnly=true)
  public DataPage execute()
  {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    
    DataPage dataPage = null;
    try
    {
      DesignCallAspect aspect = DesignCallAspect.aspectOf();
      // Packs this query and its join point into the closure whose run continues into
      // execute_aroundBody4.
      ProceedingJoinPoint proceedingJoinPoint = new AdminComponentDataPageQuery$AjcClosure5(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648);
      // The access control annotation is looked up once and cached
      Annotation annotation = ajc$anno$0;
      if (annotation == null)
      {
        annotation = AdminComponentDataPageQuery.class.getDeclaredMethod("execute").getAnnotation(AccessControlledMethod.class);
        ajc$anno$0 = annotation;
      }
      dataPage = (DataPage)aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod)annotation);
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
    return dataPage;
  }
  
  /**
   * Null and empty collections both count as unset, and any entry throws
   * UnsupportedOperationException. For example, a single sort value makes sortBy.size() equal 1,
   * so the second check throws.
   */
  private void validateQueryParameters()
  {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
    try
    {
      DataPageQueryParameters queryParameters = getDataPageQueryParameters();
      List propertySelections = queryParameters.getPropertySelections();
      if ((propertySelections != null) && (propertySelections.size() > 0)) {
        throw new UnsupportedOperationException("RecordDefinitionNamesDataPageQuery does not support propertySelection; propertySelection parameter must not be set.");
      }
      List sortBy = queryParameters.getSortByValues();
      if ((sortBy != null) && (sortBy.size() > 0)) {
        throw new UnsupportedOperationException("RecordDefinitionNamesDataPageQuery does not support sorting; sortBy parameter must not be set.");
      }
      Map queryPredicatesByName = queryParameters.getQueryPredicatesByName();
      if ((queryPredicatesByName != null) && (queryPredicatesByName.size() > 0)) {
        throw new UnsupportedOperationException("RecordDefinitionNamesDataPageQuery does not support any query parameter for filtering data.");
      }
    }
    catch (Throwable thrown)
    {
      // RestErrorAspect sees the failure with this method's join point first, and the original
      // throwable is rethrown if the advice returns.
      RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, thrown);
      throw thrown;
    }
  }
  
  static final DataPage execute_aroundBody0(AdminComponentDataPageQuery query, JoinPoint joinPoint)
  {
    // Validation runs before the service lookup, so rejected parameters never reach
    // AdminSettingsService.
    query.validateQueryParameters();
    AdminSettingsService adminSettingsService = ServiceLocator.getAdminSettingsService();
    DataPageQueryParameters queryParameters = query.getDataPageQueryParameters();
    AdminHeader adminHeader = new AdminHeader();
    // The locale is fixed to English whatever the caller's locale is. The bundle scope is read
    // from the thread's context, and a non-String value stored there fails the cast.
    adminHeader.setLocale(Locale.ENGLISH);
    adminHeader.setBundleScope((String)ThreadLocalContext.getValue("default-bundle-scope"));
    return adminSettingsService.getComponents(queryParameters, adminHeader);
  }
  
  static final DataPage execute_aroundBody2(AdminComponentDataPageQuery query, JoinPoint joinPoint)
  {
    // Wraps a closure over the query and join point in TransactionMangerAspect's handling; the
    // annotation on execute declares readOnly=true.
    return (DataPage)TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(new AdminComponentDataPageQuery$AjcClosure1(new Object[] { query, joinPoint }).linkClosureAndJoinPoint(69648));
  }
  
  static final DataPage execute_aroundBody4(AdminComponentDataPageQuery query, JoinPoint joinPoint)
  {
    try
    {
      try
      {
        AccessControlAspect aspect = AccessControlAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = new AdminComponentDataPageQuery$AjcClosure3(new Object[] { query, joinPoint }).linkClosureAndJoinPoint(69648);
        Annotation annotation = ajc$anno$0;
        if (annotation == null)
        {
          annotation = AdminComponentDataPageQuery.class.getDeclaredMethod("execute").getAnnotation(AccessControlledMethod.class);
          ajc$anno$0 = annotation;
        }
        // This is a second check, through AccessControlAspect, that reuses the annotation cache
        // execute fills.
        return (DataPage)aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod)annotation);
      }
      catch (Throwable thrown)
      {
        // The inner catch reports the failure to RestErrorAspect, and the outer catch then
        // rethrows it without a throws clause.
        RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, thrown);
        throw thrown;
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  private static void ajc$preClinit()
  {
    // Must run before execute or validateQueryParameters builds a JoinPoint, which is why the
    // static initializer calls it.
    Factory factory = new Factory("AdminComponentDataPageQuery.java", AdminComponentDataPageQuery.class);
    
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.zaldetra.arsys.rx.application.admin.datapage.AdminComponentDataPageQuery", "", "", "", "com.zaldetra.arsys.rx.services.common.DataPage"), 46);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateQueryParameters", "com.zaldetra.arsys.rx.application.admin.datapage.AdminComponentDataPageQuery", "", "", "", "void"), 60);
  }
  
  static
  {
    ajc$preClinit();
  }
  
  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // Never returns normally; the cast is unchecked, so the throwable propagates unchanged.
    throw (T)thrown;
  }
}
