/*
 * Serves a data page of named list definition names and accepts only requests with the infinite
 * page size and no property selections, sort order or predicates. execute() and the static layers
 * each build a closure that holds the query and a join point, then hand it to an aspect.
 * executeWithAccessControl, executeInTransaction and executeQuery add access control, a read-only
 * definition transaction, and validation followed by the NamedListService call. Join point static
 * parts are built once at class load. The annotation of execute() is cached lazily in a static
 * field that two methods share.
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

public class NamedListDefinitionNamesDataPageQuery extends DataPageQuery {

    /**
     * Static part for execute(). It is set in the static initializer and must be non-null before
     * makeJP uses it.
     */
    private static JoinPoint.StaticPart executeStaticPart;
    // Cached @AccessControlledMethod annotation of execute()
    private static Annotation accessControlledMethodAnnotation;
    /**
     * Static parts for the two private validators. Each one builds the join point that the REST
     * error advice receives when validation fails.
     */
    private static JoinPoint.StaticPart validateQueryParametersStaticPart;
    private static JoinPoint.StaticPart validatePageSizeStaticPart;

    static {
        // Runs at class load, so the static parts exist before execute() or a validator first
        // builds a join point.
        initJoinPointStaticParts();
    }

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Constructor 
     * 
     * @param dataPageQueryParameters Data Page query parameters for query
     */
    public NamedListDefinitionNamesDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
        super(dataPageQueryParameters);
    }

    //~ Methods --------------------------------------------------------------------------------------------------------


	/**
	 * Executes the query with design call monitoring, access control
	 * and transaction management.
	 */
	@Override
	@RxDefinitionTransactional(readOnly = true)    
	@AccessControlledMethod(
		authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, 
		promoteStructAdmin = true
	)
    public DataPage execute() {
		try {
			JoinPoint joinPoint = Factory.makeJP(executeStaticPart, this, this);
			DesignCallAspect aspect = DesignCallAspect.aspectOf();
			// Slot 0 holds the query and slot 1 the join point, and the closure classes read them
			// back at these indexes, as TransactionClosure.run shows.
			Object[] closureState = new Object[2];
			closureState[0] = this;
			closureState[1] = joinPoint;
			ProceedingJoinPoint proceedingJoinPoint = new AccessControlClosure(closureState)
					.linkClosureAndJoinPoint(69648);
			Annotation annotation = accessControlledMethodAnnotation;
			// The first call reads the annotation from execute() by reflection and stores it.
			// Later calls, including those from executeWithAccessControl, reuse the stored
			// annotation.
			if (annotation == null) {
				annotation = NamedListDefinitionNamesDataPageQuery.class.getDeclaredMethod("execute")
						.getAnnotation(AccessControlledMethod.class);
				accessControlledMethodAnnotation = annotation;
			}
			return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
		} catch (Throwable throwable) {
			// Reflection can throw the checked NoSuchMethodException, and sneakyThrow passes that
			// and any other throwable on unchanged without a declaration.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Validates the parameters or query options
	 * 
	 * @throws RxConstraintViolationException
	 */
	private void validateQueryParameters() {
		JoinPoint joinPoint = Factory.makeJP(validateQueryParametersStaticPart, this, this);
		try {
			// Fetch the query parameters.
			DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();

	        List propertySelections = dataPageQueryParameters.getPropertySelections();
	        
	        // Null and empty lists pass, and any selection fails with code 12098 naming the
	        // rejected option. Checks run in the order property selections, sort, predicates, so
	        // only the first offending option is reported.
	        if ((propertySelections != null) && (propertySelections.size() > 0)) {
	            throw new RxConstraintViolationException(
	                12098,
	                Collections.emptySet(),
	                "propertySelection");
	        }
			
			List sortBy = dataPageQueryParameters.getSortByValues();
	        
	        if ((sortBy != null) && (sortBy.size() > 0)) {
	            throw new RxConstraintViolationException(
	                12098,
	                Collections.emptySet(),
	                "sortBy"); 
	        }
	        
			Map queryPredicates = dataPageQueryParameters.getQueryPredicatesByName();
	        
	        if ((queryPredicates != null) && (queryPredicates.size() > 0)) {        	
	        	// The exception carries the names of all predicates supplied, not only the first.
	        	Object[] predicateKeys = queryPredicates.keySet().toArray();
	        	
	            throw new RxConstraintViolationException(
	                12098,
	                Collections.emptySet(),
	                predicateKeys);        	
	        }
		} catch (Throwable e) {
			// Lets the REST error advice see the failure with this method's join point; if the
			// advice returns normally, the original exception is rethrown.
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw e;
		}
	}
	
	/**
	 * Validates that the data page size is infinite
	 * 
	 * @throws RxConstraintViolationException
	 */
	private void validateNamedListDefinitionNamesDataPageSize() {
		JoinPoint joinPoint = Factory.makeJP(validatePageSizeStaticPart, this, this);
		try {
			// Fetch the query parameters.
			DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
			// page size only supports infinite
	        Integer pageSize = dataPageQueryParameters.getPageSize();
	        
	        // Any size other than DataPage.INFINITE_PAGE_SIZE fails with code 12099 carrying the
	        // requested size, so a request for 50 rows is rejected with 50 in the exception.
	        if(pageSize != DataPage.INFINITE_PAGE_SIZE) {
	            throw new RxConstraintViolationException(
	                    12099,
	                    Collections.emptySet(),
	                    pageSize);     	
	        }
		} catch (Throwable e) {
			RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
			throw e;
		}
	}

    // -- Single execution paths for the call ----------------------------//

	/**
	 * Execute query after parameters have been validated.
	 * @return DataPage with results
	 */
	static final DataPage executeQuery(NamedListDefinitionNamesDataPageQuery query, JoinPoint joinPoint) {
		// Page size is checked before the other options, so a request with a finite page size and
		// a sort order reports the page size error.
		query.validateNamedListDefinitionNamesDataPageSize();
		query.validateQueryParameters();
		NamedListService namedListService = ServiceLocator.getNamedListService();
		// Fetch the query parameters.
		DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();
		// The same parameters that passed validation go to the service unchanged.
		DataPage namedListDefinitionNamesDataPage = namedListService.getNamedListDefinitionNamesDataPage(dataPageQueryParameters);
		return namedListDefinitionNamesDataPage;
	}

	/**
	 * Executing the query within a read-only definition transaction.
	 * @return DataPage with results
	 */
	static final DataPage executeInTransaction(NamedListDefinitionNamesDataPageQuery query, JoinPoint joinPoint) {
		TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
		Object[] closureState = new Object[2];
		closureState[0] = query;
		closureState[1] = joinPoint;
		// The aspect manages the read-only definition transaction around ExecuteQueryClosure,
		// which gets the query and join point in the same two slots.
		return (DataPage) aspect.manageRxDefinitionTransaction(new ExecuteQueryClosure(closureState)
				.linkClosureAndJoinPoint(69648));
	}

	/**
	 * Executing the query with access control, wrapping failures as REST exceptions.
	 * @return DataPage with results
	 */
	static final DataPage executeWithAccessControl(NamedListDefinitionNamesDataPageQuery query, JoinPoint joinPoint) {
		try {
			// The inner catch routes any failure through the REST error advice. The outer catch
			// then rethrows it through sneakyThrow, so checked throwables need no declaration.
			try {
				AccessControlAspect aspect = AccessControlAspect.aspectOf();
				Object[] closureState = new Object[2];
				closureState[0] = query;
				closureState[1] = joinPoint;
				ProceedingJoinPoint proceedingJoinPoint = new TransactionClosure(closureState)
						.linkClosureAndJoinPoint(69648);
				// Reads the annotation of execute(), not of this method, so access control applies
				// ValidUser authorization with promoteStructAdmin.
				Annotation annotation = accessControlledMethodAnnotation;
				if (annotation == null) {
					annotation = NamedListDefinitionNamesDataPageQuery.class.getDeclaredMethod("execute")
							.getAnnotation(AccessControlledMethod.class);
					accessControlledMethodAnnotation = annotation;
				}
				// When the aspect proceeds, TransactionClosure calls executeInTransaction with the
				// query and join point.
				return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
			} catch (Throwable e) {
				RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
				throw e;
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	private static void initJoinPointStaticParts() {
		// One factory, tied to this class, builds all three static parts, and each signature gives
		// the method name, declaring class and return type.
		Factory factory = new Factory("NamedListDefinitionNamesDataPageQuery.java",
				NamedListDefinitionNamesDataPageQuery.class);
		executeStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "execute",
				"com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDefinitionNamesDataPageQuery", "", "", "",
				"com.zaldetra.arsys.rx.services.common.DataPage"), 48);
		validateQueryParametersStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "validateQueryParameters",
				"com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDefinitionNamesDataPageQuery", "", "", "",
				"void"), 60);
		validatePageSizeStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "validateNamedListDefinitionNamesDataPageSize",
				"com.zaldetra.arsys.rx.application.namedlist.datapage.NamedListDefinitionNamesDataPageQuery", "", "", "",
				"void"), 88);
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at each call site, so the erased cast throws the
		// original throwable unchanged. The RuntimeException return type lets callers write throw
		// sneakyThrow(...) to end the path.
		throw (T) thrown;
	}


}
