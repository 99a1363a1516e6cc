/*
 * Serves one page of localized strings for a single resource bundle by pushing the query through a
 * chain of aspect stages before reaching the localization service. execute starts the chain, and
 * each stage packs the query and its join point into a closure and hands it to one aspect: access
 * control in executeAccessControlBody, then a read-only transaction in executeTransactionBody,
 * then executeBody. The static join-point parts and the cached AccessControlledMethod annotation
 * are shared by every instance and every stage. The static parts must exist before any call.
 */
package com.zaldetra.arsys.rx.application.localization.datapage;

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
import com.zaldetra.arsys.rx.services.localization.LocalizationService;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocalizedStringsDataPageQuery extends DataPageQuery {

    /**
     * Predicate name that must be present in the query parameters, and also the detail passed with
     * the constraint violation when it is missing.
     */
    private static final String BUNDLE_ID = "bundleId";

    private static JoinPoint.StaticPart executeStaticPart;

    /**
     * Lazily filled cache of execute's AccessControlledMethod annotation, shared by execute and
     * executeAccessControlBody so the reflective lookup normally happens once.
     */
    private static Annotation accessControlledAnnotation;

    private static JoinPoint.StaticPart validateStaticPart;

    static {
        // Runs at class load so executeStaticPart and validateStaticPart are set before any
        // instance can call Factory.makeJP with them.
        initStaticParts();
    }

    public LocalizedStringsDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
        super(dataPageQueryParameters);
    }

    /*
     * (non-Javadoc)
     * @see com.zaldetra.arsys.rx.services.common.DataPageQuery#execute()
     */
    @Override
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Guest, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    public DataPage execute() {
        try {
            JoinPoint joinPoint = Factory.makeJP(executeStaticPart, this, this);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Slot order matters: index 0 is the query and index 1 is the join point, the same
            // layout the other stages use.
            Object[] closureState = new Object[2];
            closureState[0] = this;
            closureState[1] = joinPoint;
            // Chain: design call monitoring -> access control -> transaction -> body
            ProceedingJoinPoint proceedingJoinPoint = new LocalizedStringsDataPageQuery$AjcClosure5(closureState)
                    .linkClosureAndJoinPoint(69648);
            // Two threads calling at once may both miss the cache and both do the lookup. Each
            // writes the same method's annotation, so either result serves.
            Annotation annotation = accessControlledAnnotation;
            if (annotation == null) {
                // getDeclaredMethod can throw a checked NoSuchMethodException. It is caught below
                // with every other Throwable.
                annotation = LocalizedStringsDataPageQuery.class.getDeclaredMethod("execute")
                        .getAnnotation(AccessControlledMethod.class);
                accessControlledAnnotation = annotation;
            }
            return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            // rethrow never returns. Writing "throw" here only tells the compiler that the method
            // ends, so no return value is needed after the catch.
            throw rethrow(throwable);
        }
    }

    /**
     * Validate query parameters; a bundle id predicate is required.
     */
    private void validateQueryParameters() {
        // The join point is created before the try so the catch block can pass it to the REST
        // error advice.
        JoinPoint joinPoint = Factory.makeJP(validateStaticPart, this, this);
        try {
            DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();

            Map<String, ?> queryPredicatesByName = dataPageQueryParameters.getQueryPredicatesByName();

            // The null check avoids a NullPointerException. Any map that lacks the key is
            // rejected, for example {"locale": "fr"} fails, while {"bundleId": "x"} passes
            // whatever the value.
            if (queryPredicatesByName == null || queryPredicatesByName.isEmpty()
                    || !queryPredicatesByName.containsKey(BUNDLE_ID)) {
                throw new RxConstraintViolationException(12097, Collections
                        .emptySet(), LocalizedStringsDataPageQuery.BUNDLE_ID);
            }
        } catch (Throwable e) {
            // The failure is first offered to the REST error advice. If that advice returns
            // normally, the original throwable is rethrown. Only unchecked exceptions reach here,
            // so the method needs no throws clause.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    /**
     * Execute body.
     * 
     * @param query
     *            the query being executed
     * @param _thisJoinPoint
     *            aspectJ {@link JoinPoint}
     * 
     * @return DataPage object
     */
    static final DataPage executeBody(LocalizedStringsDataPageQuery query, JoinPoint _thisJoinPoint) {
        DataPage dataPage = null;

        // Call the validate query method
        query.validateQueryParameters();
        // Validation runs first, so a query without a bundle id fails before the service locator
        // or the service is touched.
        DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();

        // Get the service implementation
        LocalizationService localizationService = ServiceLocator.getLocalizationService();

        // Make the service call
        dataPage = localizationService.getLocalizedStringsDataPage(dataPageQueryParameters);
        return dataPage;
    }

    /**
     * Runs the body inside a read-only instance transaction.
     * 
     * @param query
     *            the query being executed
     * @param _thisJoinPoint
     *            aspectJ {@link JoinPoint}
     * 
     * @return DataPage object
     */
    static final DataPage executeTransactionBody(LocalizedStringsDataPageQuery query, JoinPoint _thisJoinPoint) {
        // The readOnly setting declared on execute applies to this transaction stage. The result
        // is whatever the transaction aspect returns from the closure, cast back to DataPage.
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] closureState = new Object[2];
        closureState[0] = query;
        closureState[1] = _thisJoinPoint;
        return (DataPage) aspect.manageRxInstanceTransaction(new LocalizedStringsDataPageQuery$AjcClosure1(closureState)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Runs the transactional body behind the access control check.
     * 
     * @param query
     *            the query being executed
     * @param _thisJoinPoint
     *            aspectJ {@link JoinPoint}
     * 
     * @return DataPage object
     */
    static final DataPage executeAccessControlBody(LocalizedStringsDataPageQuery query, JoinPoint _thisJoinPoint) {
        try {
            try {
                AccessControlAspect aspect = AccessControlAspect.aspectOf();
                Object[] closureState = new Object[2];
                closureState[0] = query;
                closureState[1] = _thisJoinPoint;
                ProceedingJoinPoint proceedingJoinPoint = new LocalizedStringsDataPageQuery$AjcClosure3(closureState)
                        .linkClosureAndJoinPoint(69648);
                // This is the same shared cache and lazy lookup as in execute, so whichever path
                // runs first fills it.
                Annotation annotation = accessControlledAnnotation;
                if (annotation == null) {
                    annotation = LocalizedStringsDataPageQuery.class.getDeclaredMethod("execute")
                            .getAnnotation(AccessControlledMethod.class);
                    accessControlledAnnotation = annotation;
                }
                return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
            } catch (Throwable e) {
                // Failures from the access check or from the inner stages first go to the REST
                // error advice, then propagate.
                RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(_thisJoinPoint, e);
                throw e;
            }
        } catch (Throwable throwable) {
            // This turns any checked throwable into an undeclared throw, so callers of this stage
            // see it unchanged.
            throw rethrow(throwable);
        }
    }

    private static void initStaticParts() {
        // The file name and class given here identify the join points that this factory builds.
        Factory factory = new Factory("LocalizedStringsDataPageQuery.java", LocalizedStringsDataPageQuery.class);
        // The signature strings describe execute as a public method with no parameters that
        // returns DataPage.
        executeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.localization.datapage.LocalizedStringsDataPageQuery", "", "", "",
                "com.zaldetra.arsys.rx.services.common.DataPage"), 49);
        // Same as above for the private, parameterless, void validateQueryParameters.
        validateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateQueryParameters",
                "com.zaldetra.arsys.rx.application.localization.datapage.LocalizedStringsDataPageQuery", "", "", "", "void"),
                60);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred at the call site, usually as RuntimeException, the cast is
        // unchecked and any Throwable, checked or not, leaves without a throws declaration.
        throw (T) thrown;
    }
}
