/*
 * Answers a record definition data page query by checking the request parameters and then passing
 * them unchanged to the record service. A call to execute runs through three aspect layers.
 * DesignCallAspect gets a closure leading to executeWithAccessControl, AccessControlAspect gets
 * one leading to executeWithTransaction, and TransactionMangerAspect gets one leading to
 * executeBody. All layers share one join point, and the static parts are built once in the static
 * initializer. The access control annotation of execute is cached in a static field on first use.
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
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecordDefinitionDataPageQuery extends DataPageQuery {

    // Static join point parts used by the aspects woven around execute and validateQueryParameters
    private static JoinPoint.StaticPart executeStaticPart;
    /**
     * Annotation of execute, looked up lazily by reflection and shared by execute and
     * executeWithAccessControl. It has no locking, so concurrent first calls may each perform the
     * lookup.
     */
    private static Annotation accessControlledAnnotation;
    private static JoinPoint.StaticPart validateQueryParametersStaticPart;

    static {
        // Must run before any execute or validation call, because makeJP reads the static parts it
        // sets.
        initStaticParts();
    }

    public RecordDefinitionDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
        super(dataPageQueryParameters);

    }

    /**
     * The access control settings on this method are what both aspect layers receive, through the
     * cached annotation field.
     */
    @Override
    @RxDefinitionTransactional(readOnly = true)
    @AccessControlledMethod(promoteStructAdmin = true, authorization = AccessControlledMethod.AuthorizationLevel.Guest)
    public DataPage execute() {
        try {
            JoinPoint joinPoint = Factory.makeJP(executeStaticPart, this, this);
            DesignCallAspect designCallAspect = DesignCallAspect.aspectOf();
            Object[] closureState = new Object[2];
            closureState[0] = this;
            closureState[1] = joinPoint;
            // Closure state is [0] query and [1] join point, matching the casts in the closure's
            // run method.
            ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionDataPageQuery$ExecuteWithAccessControlClosure(
                    closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = accessControlledAnnotation;
            if (annotation == null) {
                annotation = RecordDefinitionDataPageQuery.class.getDeclaredMethod("execute")
                        .getAnnotation(AccessControlledMethod.class);
                accessControlledAnnotation = annotation;
            }
            // executeWithAccessControl, and through it the rest of the chain, is reached only via
            // this closure.
            return (DataPage) designCallAspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            // rethrow passes any Throwable out unchanged even though execute declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Second layer of the chain. It hands AccessControlAspect a closure for the transaction layer,
     * along with the same annotation used by execute.
     */
    static final DataPage executeWithAccessControl(RecordDefinitionDataPageQuery query, JoinPoint joinPoint) {
        try {
            try {
                AccessControlAspect accessControlAspect = AccessControlAspect.aspectOf();
                Object[] closureState = new Object[2];
                closureState[0] = query;
                closureState[1] = joinPoint;
                ProceedingJoinPoint proceedingJoinPoint = new RecordDefinitionDataPageQuery$ExecuteWithTransactionClosure(
                        closureState).linkClosureAndJoinPoint(69648);
                Annotation annotation = accessControlledAnnotation;
                if (annotation == null) {
                    annotation = RecordDefinitionDataPageQuery.class.getDeclaredMethod("execute")
                            .getAnnotation(AccessControlledMethod.class);
                    accessControlledAnnotation = annotation;
                }
                return (DataPage) accessControlAspect.monitorMethod(proceedingJoinPoint,
                        (AccessControlledMethod) annotation);
            } catch (Throwable e) {
                // RestErrorAspect sees the failure before it is rethrown. If the advice itself
                // throws, its exception replaces the original.
                RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Third layer of the chain. TransactionMangerAspect gets a closure that ends in executeBody.
     */
    static final DataPage executeWithTransaction(RecordDefinitionDataPageQuery query, JoinPoint joinPoint) {
        TransactionMangerAspect transactionAspect = TransactionMangerAspect.aspectOf();
        Object[] closureState = new Object[2];
        closureState[0] = query;
        closureState[1] = joinPoint;
        return (DataPage) transactionAspect.manageRxDefinitionTransaction(
                new RecordDefinitionDataPageQuery$ExecuteBodyClosure(closureState).linkClosureAndJoinPoint(69648));
    }

    /**
     * Validation runs first, so rejected parameters never reach the record service. Paging,
     * sorting and filtering are then left entirely to RecordService.getRecordDefinitionDataPage.
     */
    static final DataPage executeBody(RecordDefinitionDataPageQuery query, JoinPoint joinPoint) {
        query.validateQueryParameters();

        RecordService recordService = ServiceLocator.getRecordService();
        DataPageQueryParameters dpqp = query.getDataPageQueryParameters();

        DataPage retValue = recordService.getRecordDefinitionDataPage(dpqp);

        return retValue;
    }

    /**
     * Rejects any sorting. It rejects query predicates only when none of the five supported names
     * is present. For example, {resourceType, foo} passes, while {foo} fails. Page size and
     * property selection are not checked here.
     */
    private void validateQueryParameters() {
        JoinPoint joinPoint = Factory.makeJP(validateQueryParametersStaticPart, this, this);
        try {
            DataPageQueryParameters dpqp = this.getDataPageQueryParameters();

            List<?> sortBy = dpqp.getSortByValues();
            if ((sortBy != null) && (sortBy.size() > 0)) {
                // The violation names sortBy as the offending parameter.
                throw new RxConstraintViolationException(12098, Collections.emptySet(), "sortBy");
            }

            // Query predicates are rejected unless at least one of the supported predicates is present
            Map<?, ?> queryPredicates = dpqp.getQueryPredicatesByName();

            if ((queryPredicates != null) && (queryPredicates.size() > 0)
                    && (!queryPredicates.containsKey("requireDependent"))
                    && (!queryPredicates.containsKey("rxDefinitionsOnly"))
                    && (!queryPredicates.containsKey("inheritableDefinitionsOnly"))
                    && (!queryPredicates.containsKey("resourceType"))
                    && (!queryPredicates.containsKey("excludeAuditRecordDefinitions"))) {

                // Every predicate name given is reported, because none of them matched a supported
                // name.
                Object[] unsupportedQueryPredicates = queryPredicates.keySet().toArray();
                throw new RxConstraintViolationException(12098, Collections.emptySet(), unsupportedQueryPredicates);
            }
        } catch (Throwable e) {
            // Both constraint violations, and any other failure, go to RestErrorAspect before
            // being rethrown unchanged.
            RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
            throw e;
        }
    }

    /**
     * Builds the static parts describing the signatures of execute and validateQueryParameters,
     * which makeJP uses on each call.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("RecordDefinitionDataPageQuery.java", RecordDefinitionDataPageQuery.class);
        executeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                        "com.zaldetra.arsys.rx.application.record.datapage.RecordDefinitionDataPageQuery", "", "", "",
                        "com.zaldetra.arsys.rx.services.common.DataPage"), 46);
        validateQueryParametersStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateQueryParameters",
                        "com.zaldetra.arsys.rx.application.record.datapage.RecordDefinitionDataPageQuery", "", "", "", "void"), 57);
    }

    /**
     * The unchecked cast to T is erased to Throwable, so any throwable is thrown as is. The
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
