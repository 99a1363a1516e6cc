/*
 * Runs a read-only functional-role page query: the query's parameters go to FunctionalRoleService,
 * and the service's DataPage is returned. execute reaches that call only through nested AspectJ
 * around closures, and each step hands the query and join point to the next advice in a two-slot
 * array. Join-point metadata is built once at class load. The AccessControlledMethod annotation is
 * read reflectively on first use and cached in a static field shared by execute and
 * execute_aroundBody4.
 */
package com.zaldetra.arsys.rx.application.functionalrole.datapage;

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
import com.zaldetra.arsys.rx.services.functionalrole.FunctionalRoleService;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Functional Role datapage query implementation
 */
public class FunctionalRoleDataPageQuery extends DataPageQuery {
    /**
     * Describes the execution of execute; it is set once by the static initializer and used by
     * every call to build that call's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static Annotation ajc$anno$0;

    static {
        ajc$preClinit();
    }

    public FunctionalRoleDataPageQuery(DataPageQueryParameters parameters) {
        super(parameters);
    }

    // Advice chain: DesignCallAspect -> AccessControlAspect (errors wrapped by RestErrorAspect)
    // -> TransactionMangerAspect -> query body.
    @Override
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true, authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    public DataPage execute() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Slot order is query, then join point, matching the casts in the closure's run
            // method.
            Object[] state = new Object[2];
            state[0] = this;
            state[1] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleDataPageQuery$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648);
            // Caches the AccessControlledMethod annotation of execute lazily; concurrent first
            // calls may each look it up, but they store an equal annotation.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = FunctionalRoleDataPageQuery.class.getDeclaredMethod("execute")
                        .getAnnotation(AccessControlledMethod.class);
                ajc$anno$0 = annotation;
            }
            return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            // rethrow$ never returns; this throw only satisfies the compiler, letting checked
            // throwables from the advice escape without a throws clause.
            throw rethrow$(throwable);
        }
    }

    /**
     * Innermost step: the join point is unused, and the page comes straight from the service for
     * this query's own parameters.
     */
    static final DataPage execute_aroundBody0(FunctionalRoleDataPageQuery query, JoinPoint joinPoint) {
        final FunctionalRoleService functionalRoleService = ServiceLocator.getFunctionalRoleService();
        final DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();
        DataPage dataPage = functionalRoleService.getFunctionalRoleDataPage(dataPageQueryParameters);
        return dataPage;
    }

    /**
     * Passes the query and join point, via FunctionalRoleDataPageQuery$AjcClosure1, to
     * TransactionMangerAspect and returns its result cast to DataPage.
     */
    static final DataPage execute_aroundBody2(FunctionalRoleDataPageQuery query, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = query;
        state[1] = joinPoint;
        return (DataPage) aspect.manageRxInstanceTransaction(new FunctionalRoleDataPageQuery$AjcClosure1(state)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached from execute through FunctionalRoleDataPageQuery$AjcClosure5; runs access control
     * with the same cached annotation that execute uses.
     */
    static final DataPage execute_aroundBody4(FunctionalRoleDataPageQuery query, JoinPoint joinPoint) {
        try {
            try {
                AccessControlAspect aspect = AccessControlAspect.aspectOf();
                Object[] state = new Object[2];
                state[0] = query;
                state[1] = joinPoint;
                ProceedingJoinPoint proceedingJoinPoint = new FunctionalRoleDataPageQuery$AjcClosure3(state)
                        .linkClosureAndJoinPoint(69648);
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    annotation = FunctionalRoleDataPageQuery.class.getDeclaredMethod("execute")
                            .getAnnotation(AccessControlledMethod.class);
                    ajc$anno$0 = annotation;
                }
                return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
            } catch (Throwable e) {
                // Any failure from access control or deeper is first passed to RestErrorAspect
                // with the join point; if that call returns normally, the original throwable is
                // rethrown unchanged.
                RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Builds the static join-point part once; the signature names execute with no parameters or
     * exceptions and a DataPage result.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FunctionalRoleDataPageQuery.java", FunctionalRoleDataPageQuery.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.functionalrole.datapage.FunctionalRoleDataPageQuery", "", "", "",
                "com.zaldetra.arsys.rx.services.common.DataPage"), 34);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the throwable, checked or
        // not, propagates as is.
        throw (T) thrown;
    }
}
