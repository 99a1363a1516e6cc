/*
 * Answers a data page query for tenant license descriptors by running the lookup inside nested
 * around advice. execute() hands an AccessControlClosure to the design-call monitor, which reaches
 * executeWithAccessControl; that hands a TransactionClosure to the access-control monitor,
 * reaching executeWithTransaction; that hands an ExecuteDataPageClosure to the transaction
 * manager, which finally calls executeDataPage. Every closure carries the same query and join
 * point, and both monitors get the @AccessControlledMethod read from execute(). The static join
 * point is built in the class initializer, before any execute() call.
 */
package com.zaldetra.arsys.rx.application.license.datapage;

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
import com.zaldetra.arsys.rx.services.license.LicenseManagementService;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LicenseDataPageQuery extends DataPageQuery
{

	public LicenseDataPageQuery(final DataPageQueryParameters dataPageQueryParameters)
	{
		super(dataPageQueryParameters);
	}

	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true, promoteStructAdmin = true, licensing = AccessControlledMethod.LicensingLevel.Application)
	@RxInstanceTransactional(readOnly = true)
	@Override
	public DataPage execute()
	{
		try
		{
			// Uses this query as both the executing and the target object of the join point the
			// aspects inspect.
			JoinPoint thisJoinPoint = Factory.makeJP(executeJoinPoint, this, this);
			DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
			return (DataPage) designCallAspect.monitorMethod(new AccessControlClosure(new Object[] {this, thisJoinPoint}).linkClosureAndJoinPoint(69648), (AccessControlledMethod) getExecuteAnnotation());
		}
		catch (Throwable throwable)
		{
			// Any throwable from the advice chain or the lookup, checked or not, is rethrown
			// unchanged even though execute() declares none.
			throw sneakyThrow(throwable);
		}
	}

	//Aspectj added code.
	private static JoinPoint.StaticPart executeJoinPoint;
	
	/**
	 * Cached annotation, null until getExecuteAnnotation first reads it.
	 */
	private static Annotation executeAnnotation;

	private static void initJoinPoints()
	{
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LicenseDataPageQuery.java", LicenseDataPageQuery.class);
		// Describes execute() as a public, parameterless method returning DataPage, for the
		// monitors to read through the join point.
		executeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.zaldetra.arsys.rx.application.license.datapage.LicenseDataPageQuery", "", "", "", "com.zaldetra.arsys.rx.services.common.DataPage"), 34);
	}
	
	static { initJoinPoints(); }
	
	static final DataPage executeDataPage(LicenseDataPageQuery thiz, JoinPoint thisJoinPoint)
	{
		// The join point is unused here; the page depends only on the query's own parameters
		// passed to the license service.
		final LicenseManagementService service = ServiceLocator.getLicenseManagementService();
		final DataPageQueryParameters parameters = thiz.getDataPageQueryParameters();
		final DataPage page = service.getTenantLicenseDescriptorDataPage(parameters);
		return page;
	}
	static final DataPage executeWithTransaction(LicenseDataPageQuery thiz, JoinPoint thisJoinPoint)
	{
		TransactionMangerAspect transactionManagerAspect = TransactionMangerAspect.aspectOf();
		return (DataPage) transactionManagerAspect.manageRxInstanceTransaction(new ExecuteDataPageClosure(new Object[] {thiz, thisJoinPoint}).linkClosureAndJoinPoint(69648));
	}
	static final DataPage executeWithAccessControl(LicenseDataPageQuery thiz, JoinPoint thisJoinPoint)
	{
		try
		{
			try
			{
				AccessControlAspect accessControlAspecr = AccessControlAspect.aspectOf();
				return (DataPage) accessControlAspecr.monitorMethod(new TransactionClosure(new Object[] {thiz, thisJoinPoint}).linkClosureAndJoinPoint(69648), (AccessControlledMethod) getExecuteAnnotation());
			}
			catch (Throwable throwable)
			{
				// The REST error advice sees the failure first; if it returns normally, the
				// original throwable is rethrown.
				RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(thisJoinPoint, throwable);
				throw throwable;
			}
		}
		catch (Throwable undeclared)
		{
			throw sneakyThrow(undeclared);
		}
	}

	// Looks up the @AccessControlledMethod of execute() once and caches it.
	private static Annotation getExecuteAnnotation() throws NoSuchMethodException
	{
		Annotation annotation = executeAnnotation;
		// The first call fetches the annotation by reflection and later calls reuse it; if
		// execute() lacked the annotation, null would not be cached and the lookup would repeat.
		if (annotation == null)
		{
			annotation = LicenseDataPageQuery.class.getDeclaredMethod("execute").getAnnotation(AccessControlledMethod.class);
			executeAnnotation = annotation;
		}
		return annotation;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
	{
		// The unchecked cast lets a checked throwable escape without a throws clause, so this
		// method never actually returns.
		throw (T) throwable;
	}
}
