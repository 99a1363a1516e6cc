/*
 * Serves a read-only page of named-list data, but only when the request asks for the infinite page
 * size, selects no properties, sorts by nothing and carries a namedlistdefinition predicate. A
 * call passes through three nested layers built from AspectJ closures. execute hands
 * DesignCallAspect a join point over an access-control closure. executeWithAccessControl hands
 * AccessControlAspect one over a transaction closure. executeWithTransaction hands
 * TransactionMangerAspect one over the core closure, whose run calls executeCore. The static
 * join-point parts and the cached annotation are shared by all instances and are filled by
 * initStaticParts at class load.
 */
package com.zaldetra.arsys.rx.application.namedlist.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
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
import com.zaldetra.arsys.rx.services.namedlist.NamedListService;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NamedListDataPageQuery extends DataPageQuery
{
    /**
     * Predicate that every named-list page query must carry; when it is absent,
     * validateQueryParameters throws 12097 with this name as its argument.
     */
    private static final String NAMEDLIST_DEFINITION_QUERY_PREDICATE_NAME =
            "namedlistdefinition";

    /**
     * Built once by initStaticParts and read by Factory.makeJP in execute and both validators, so
     * each join point describes the method it is made in.
     */
    private static JoinPoint.StaticPart executeStaticPart;
    private static Annotation executeAnnotation;
    private static JoinPoint.StaticPart validateQueryParametersStaticPart;
    private static JoinPoint.StaticPart validatePageSizeStaticPart;

    static
    {
        initStaticParts();
    }

    public NamedListDataPageQuery(
            DataPageQueryParameters dataPageQueryParameters)
    {
        super(dataPageQueryParameters);
    }

    // Design-call monitoring wraps access control, which wraps the transaction around the query itself.
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser,promoteStructAdmin = true)
    @Override
    public DataPage execute()
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(executeStaticPart, this, this);
            // The closure is given this query and its join point, in that order, as the state it
            // carries into the next layer.
            NamedListDataPageQueryAccessControlClosure closure = new NamedListDataPageQueryAccessControlClosure(new Object[] {this,joinPoint});
            ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            Annotation annotation = executeAnnotation;
            // Reflection runs only while the cache is empty; a NoSuchMethodException from it is
            // caught below like any other failure.
            if (annotation == null)
            {
                annotation = NamedListDataPageQuery.class.getDeclaredMethod("execute")
                        .getAnnotation(AccessControlledMethod.class);
                executeAnnotation = annotation;
            }
            return (DataPage)DesignCallAspect.aspectOf().monitorMethod(proceedingJoinPoint,(AccessControlledMethod) annotation);
        }
        catch (Throwable undeclared)
        {
            // Checked throwables from the aspect chain leave with their original type instead of
            // being wrapped.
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

            List<String> propertySelectionNames =
                    dataPageQueryParameters.getPropertySelections();

            // Any property selection, even a single name, is refused with 12098 and the argument
            // propertySelection; a null or empty list passes.
            if ((propertySelectionNames != null)
                    && (propertySelectionNames.size() > 0))
            {
                throw new RxConstraintViolationException(
                        12098,
                        Collections.emptySet(),
                        "propertySelection");
            }

            List<?> sortByValues = dataPageQueryParameters.getSortByValues();

            // Sorting follows the same rule: a null or empty sortBy list passes, and any entry
            // throws 12098 with the argument sortBy.
            if ((sortByValues != null) && (sortByValues.size() > 0))
            {
                throw new RxConstraintViolationException(
                        12098,
                        Collections.emptySet(),
                        "sortBy");
            }

            boolean isNamedListDefinitionPredicateFound =
                    dataPageQueryParameters.isQueryPredicateSpecified(
                            NAMEDLIST_DEFINITION_QUERY_PREDICATE_NAME, false);

            if (!isNamedListDefinitionPredicateFound)
            {
                throw new RxConstraintViolationException(
                        12097,
                        Collections.emptySet(),
                        (Object[]) new String[] { NAMEDLIST_DEFINITION_QUERY_PREDICATE_NAME });
            }
        }
        catch (Throwable e)
        {
            // The failure is given to RestErrorAspect with this method's join point, and then the
            // same exception is rethrown to the caller.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    private void validateNamedListDataPageSize()
    {
        JoinPoint joinPoint = Factory.makeJP(validatePageSizeStaticPart, this, this);
        try
        {
            DataPageQueryParameters dataPageQueryParameters =
                    getDataPageQueryParameters();

            Integer pageSize = dataPageQueryParameters.getPageSize();

            // Only the infinite page size is accepted; for example, a requested page size of 50
            // throws 12099 with 50 as its argument.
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
	     * Innermost layer, reached when the core closure runs inside the transaction.
	     */
	    static final DataPage executeCore(NamedListDataPageQuery dataPageQuery,JoinPoint jp)
	    {
	        // Page size is checked first, so a request with page size 50 and a sortBy list fails
	        // with 12099 rather than 12098.
	        dataPageQuery.validateNamedListDataPageSize();
	        dataPageQuery.validateQueryParameters();

	        NamedListService namedListService =
	                ServiceLocator.getNamedListService();

	        DataPageQueryParameters dataPageQueryParameters =
	                dataPageQuery.getDataPageQueryParameters();

	        // The same parameters that passed validation go to the named-list service, which
	        // produces the returned page.
	        return namedListService.getNamedListDataPage(dataPageQueryParameters);
	    }
	   
	    /**
	     * Wraps executeCore in a core closure over the query and join point and lets the
	     * instance-transaction handler run it; nothing is caught here, so failures reach
	     * executeWithAccessControl.
	     */
	    static final DataPage executeWithTransaction(NamedListDataPageQuery dataPageQuery,JoinPoint jp)
	   {
		   NamedListDataPageQueryCoreClosure namedListDataPageQueryCoreClosure = new NamedListDataPageQueryCoreClosure(new Object[] {dataPageQuery,jp});
	        return (DataPage)TransactionMangerAspect.aspectOf().manageRxInstanceTransaction(namedListDataPageQueryCoreClosure.linkClosureAndJoinPoint(69648));
	   }
	   
	   static final DataPage executeWithAccessControl(NamedListDataPageQuery dataPageQuery,JoinPoint jp)
	   {
		   try
		   {
			   try
			   {
				   NamedListDataPageQueryTransactionClosure namedListDataPageQueryTransactionClosure = new NamedListDataPageQueryTransactionClosure(new Object[] {dataPageQuery,jp});
				   ProceedingJoinPoint proceedingJoinPoint = namedListDataPageQueryTransactionClosure.linkClosureAndJoinPoint(69648);
				   Annotation annotation = executeAnnotation;
				   if (annotation == null)
				   {
					   annotation = NamedListDataPageQuery.class.getDeclaredMethod("execute")
							   .getAnnotation(AccessControlledMethod.class);
					   executeAnnotation = annotation;
				   }
				   return (DataPage)AccessControlAspect.aspectOf().monitorMethod(proceedingJoinPoint,(AccessControlledMethod) annotation);
			   }
			   catch (Throwable e)
			   {
				   // Failures from this layer or any inner one reach RestErrorAspect with the
				   // execute join point jp and are rethrown; the outer catch lets checked ones
				   // pass undeclared.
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
        Factory factory = new Factory("NamedListDataPageQuery.java", NamedListDataPageQuery.class);
        // Each static part pairs a method-execution kind with a signature that names the method,
        // its declaring class and its return type, so these strings must match the real methods.
        executeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDataPageQuery", "", "", "",
                "com.zaldetra.arsys.rx.services.common.DataPage"), 48);
        validateQueryParametersStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateQueryParameters",
                "com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDataPageQuery", "", "", "", "void"), 60);
        validatePageSizeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateNamedListDataPageSize",
                "com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDataPageQuery", "", "", "", "void"), 87);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
