/*
 * Serves a read-only page of named-list definitions, but only when the request asks for the
 * infinite page size, sorts by nothing, and has either no predicates or a set that includes
 * requireDependent. execute hands DesignCallAspect a join point over the access-control closure,
 * whose run calls executeWithAccessControl. That layer hands AccessControlAspect a join point over
 * the transaction closure, whose run calls executeWithTransaction. That layer hands the
 * definition-transaction handler a join point over the core closure, which ends in executeCore.
 * The static join-point parts and the cached annotation are shared by every instance and are set
 * up by initStaticParts at class load.
 */
package com.zaldetra.arsys.rx.application.namedlist.datapage;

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
import com.zaldetra.arsys.rx.services.namedlist.NamedListService;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NamedListDefinitionDataPageQuery extends DataPageQuery
{
    /**
     * Created once in initStaticParts and given to Factory.makeJP by execute and both validators.
     */
    private static JoinPoint.StaticPart executeStaticPart;
    private static Annotation executeAnnotation;
    private static JoinPoint.StaticPart validateQueryParametersStaticPart;
    private static JoinPoint.StaticPart validatePageSizeStaticPart;

    static
    {
        initStaticParts();
    }

    public NamedListDefinitionDataPageQuery(
            DataPageQueryParameters dataPageQueryParameters)
    {
        super(dataPageQueryParameters);
    }

    // Design-call monitoring wraps access control, which wraps the transaction around the query itself.
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser,promoteStructAdmin = true)
    @Override
    public DataPage execute()
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(executeStaticPart, this, this);
            // The access-control closure stores this query at slot 0 and the join point at slot 1,
            // which is where its run reads them.
            NamedListDefinitionDataPageQueryAccessControlClosure closure = new NamedListDefinitionDataPageQueryAccessControlClosure(new Object[] {this,joinPoint});
            ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            Annotation annotation = executeAnnotation;
            // Reflection happens only while the cache is empty; an error from it is rethrown
            // undeclared through the catch below.
            if (annotation == null)
            {
                annotation = NamedListDefinitionDataPageQuery.class.getDeclaredMethod("execute")
                        .getAnnotation(AccessControlledMethod.class);
                executeAnnotation = annotation;
            }
            return (DataPage)DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,(AccessControlledMethod) annotation);
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    private void validateQueryParameters()
    {
        JoinPoint joinPoint = Factory.makeJP(validateQueryParametersStaticPart, this, this);
        try
        {
            DataPageQueryParameters dataPageQueryParameters =
                    getDataPageQueryParameters();

            List<?> sortByValues = dataPageQueryParameters.getSortByValues();

            // A null or empty sortBy list passes; any entry throws 12098 with the argument sortBy.
            if ((sortByValues != null) && (sortByValues.size() > 0))
            {
                throw new RxConstraintViolationException(
                        12098,
                        Collections.emptySet(),
                        "sortBy");
            }

            Map<String, ?> queryPredicatesByName =
                    dataPageQueryParameters.getQueryPredicatesByName();

            // Null or empty predicate maps pass. A non-empty map must contain requireDependent,
            // and other keys may sit beside it: {requireDependent, name} passes, while {name,
            // type} throws 12098 with both names as arguments.
            if ((queryPredicatesByName != null)
                    && (queryPredicatesByName.size() > 0))
            {
                if (!queryPredicatesByName
                        .containsKey("requireDependent"))
                {
                    Object[] queryPredicateNames = queryPredicatesByName.keySet().toArray();

                    throw new RxConstraintViolationException(
                            12098,
                            Collections.emptySet(),
                            queryPredicateNames);
                }
            }
        }
        catch (Throwable e)
        {
            // RestErrorAspect sees the failure with this method's join point, and then the same
            // exception is rethrown.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    private void validateNamedListDefinitionDataPageSize()
    {
        JoinPoint joinPoint = Factory.makeJP(validatePageSizeStaticPart, this, this);
        try
        {
            DataPageQueryParameters dataPageQueryParameters =
                    getDataPageQueryParameters();

            Integer pageSize = dataPageQueryParameters.getPageSize();

            // Anything other than the infinite page size is refused; a page size of 25 throws
            // 12099 with 25 as its argument.
            if (pageSize != DataPage.INFINITE_PAGE_SIZE)
            {
                throw new RxConstraintViolationException(
                        12099,
                        Collections.emptySet(), pageSize);
            }
        }
        catch (Throwable e)
        {
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

	 /**
	  * Innermost layer, run by the core closure inside the definition transaction.
	  */
	 static final DataPage executeCore(NamedListDefinitionDataPageQuery namedListDefinitionDataPageQuery,JoinPoint jp)
	  {
	
	        // Page size is validated before sorting and predicates, so a request that fails both
	        // checks gets 12099.
	        namedListDefinitionDataPageQuery.validateNamedListDefinitionDataPageSize();
	        namedListDefinitionDataPageQuery.validateQueryParameters();
	
	        NamedListService namedListService =
	                ServiceLocator.getNamedListService();
	
	        DataPageQueryParameters dataPageQueryParameters =
	                namedListDefinitionDataPageQuery.getDataPageQueryParameters();
	
	        // The validated parameters go unchanged to the named-list service's definition page
	        // lookup.
	        return namedListService.getNamedListDefinitionDataPage(dataPageQueryParameters);
	    }
	 
	 static final DataPage executeWithTransaction(NamedListDefinitionDataPageQuery namedListDefinitionDataPageQuery,JoinPoint jp)
	  {
		 NamedListDefinitionDataPageQueryCoreClosure namedListDefinitionDataPageQueryCoreClosure = new NamedListDefinitionDataPageQueryCoreClosure (new Object[] {namedListDefinitionDataPageQuery,jp});
	        return (DataPage)TransactionMangerAspect.aspectOf().manageRxDefinitionTransaction(namedListDefinitionDataPageQueryCoreClosure.linkClosureAndJoinPoint(69648));
	  }
	 
	 /**
	  * Gives AccessControlAspect the cached annotation and a join point over the transaction
	  * closure, whose run continues into executeWithTransaction.
	  */
	 static final DataPage executeWithAccessControl(NamedListDefinitionDataPageQuery namedListDefinitionDataPageQuery,JoinPoint jp)
	  {
		 try
		 {
			 try
			 {
				 NamedListDefinitionDataPageQueryTransactionClosure namedListDefinitionDataPageQueryTransactionClosure = new NamedListDefinitionDataPageQueryTransactionClosure (new Object[] {namedListDefinitionDataPageQuery,jp});
				 ProceedingJoinPoint proceedingJoinPoint = namedListDefinitionDataPageQueryTransactionClosure.linkClosureAndJoinPoint(69648);
				 Annotation annotation = executeAnnotation;
				 if (annotation == null)
				 {
					 annotation = NamedListDefinitionDataPageQuery.class.getDeclaredMethod("execute")
							 .getAnnotation(AccessControlledMethod.class);
					 executeAnnotation = annotation;
				 }
				 return (DataPage)AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,(AccessControlledMethod) annotation);
			 }
			 catch (Throwable e)
			 {
				 // Any failure from access control, the transaction or the query reaches
				 // RestErrorAspect with the execute join point jp and is rethrown; the outer catch
				 // lets checked throwables escape undeclared.
				 RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(jp, e);
				 throw e;
			 }
		 }
		 catch (Throwable undeclared)
		 {
			 throw sneakyThrow(undeclared);
		 }
	  }

    private static void initStaticParts()
    {
        Factory factory = new Factory("NamedListDefinitionDataPageQuery.java", NamedListDefinitionDataPageQuery.class);
        // Each static part records a method-execution signature with the method name, declaring
        // class and return type, so renaming a method means updating its string here.
        executeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDefinitionDataPageQuery", "", "", "",
                "com.zaldetra.arsys.rx.services.common.DataPage"), 49);
        validateQueryParametersStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateQueryParameters",
                "com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDefinitionDataPageQuery", "", "", "", "void"),
                61);
        validatePageSizeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateNamedListDefinitionDataPageSize",
                "com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDefinitionDataPageQuery", "", "", "", "void"),
                84);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
    
}
