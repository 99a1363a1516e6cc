/*
 * Runs a paged query for deployment package status through a chain of aspect steps before it
 * reaches the bundle deploy service. execute hands the design call aspect a closure whose run
 * calls executeWithAccessControl. That step hands the access control aspect the transaction
 * closure and sends any failure to the REST error aspect. executeInTransaction hands the
 * transaction manager aspect the core closure, whose run calls executeCore, and executeCore
 * fetches the page. Each wrapping step passes the query and join point in a two-slot state array,
 * and all steps share one static join point description and one cached access-control annotation.
 */
package com.zaldetra.arsys.rx.application.bundle.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.bundle.BundleDeployService;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DeploymentPackageStatusDataPageQuery extends DataPageQuery {
    /**
     * Built by initJoinPoints in the static initializer, so it is set before any execute call
     * makes a runtime join point from it.
     */
    private static JoinPoint.StaticPart executeJoinPoint;
    /**
     * Lazily filled cache of execute's AccessControlledMethod annotation, shared by execute and
     * executeWithAccessControl; both fill it from the same reflective lookup, so whichever runs
     * first stores the same value.
     */
    private static Annotation accessControlAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * The superclass keeps the parameters, and executeCore reads them back through
     * getDataPageQueryParameters.
     */
    public DeploymentPackageStatusDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
        super(dataPageQueryParameters);
    }

    /**
     * Runs the query through the design call, access control and transaction aspects, in that order.
     */
    @Override
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Guest,
            licensing = AccessControlledMethod.LicensingLevel.Application)
    public DataPage execute() {
        try {
            // The join point records this as both the executing object and the target, with no
            // arguments because execute takes none.
            JoinPoint joinPoint = Factory.makeJP(executeJoinPoint, this, this);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // Slot order matters: the closures cast state[0] to the query and state[1] to the join
            // point, so swapping them fails with a ClassCastException when run is called.
            Object[] state = new Object[2];
            state[0] = this;
            state[1] = joinPoint;
            ProceedingJoinPoint proceedingJoinPoint = new DeploymentPackageStatusDataPageQueryAccessControlClosure(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = accessControlAnnotation;
            if (annotation == null) {
                // Looks up the no-argument execute declared on this class; if execute is renamed
                // or gains parameters, this throws NoSuchMethodException, which the catch below
                // rethrows.
                annotation = DeploymentPackageStatusDataPageQuery.class.getDeclaredMethod("execute")
                        .getAnnotation(AccessControlledMethod.class);
                accessControlAnnotation = annotation;
            }
            // The design call aspect is given the execute method's own AccessControlledMethod
            // annotation, not one tied to this step.
            return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
        } catch (Throwable throwable) {
            // rethrow passes checked and unchecked throwables out unchanged, because execute
            // cannot declare Throwable.
            throw rethrow(throwable);
        }
    }

    /**
     * Final step: gets the bundle deploy service from the service locator and returns the page it
     * builds from the query's parameters, unchanged.
     */
    static final DataPage executeCore(DeploymentPackageStatusDataPageQuery query, JoinPoint joinPoint) {
        BundleDeployService bundleDeployService = ServiceLocator.getBundleDeployService();

        DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();
        DataPage dataPage = bundleDeployService.getDeploymentPackageStatusList(dataPageQueryParameters);

        return dataPage;
    }

    /**
     * Wraps executeCore for the transaction manager aspect; the core closure's run calls
     * executeCore with this same query and join point.
     */
    static final DataPage executeInTransaction(DeploymentPackageStatusDataPageQuery query, JoinPoint joinPoint) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = query;
        state[1] = joinPoint;
        return (DataPage) aspect.manageRxInstanceTransaction(new DeploymentPackageStatusDataPageQueryCoreClosure(state)
                .linkClosureAndJoinPoint(69648));
    }

    static final DataPage executeWithAccessControl(DeploymentPackageStatusDataPageQuery query, JoinPoint joinPoint) {
        try {
            try {
                AccessControlAspect aspect = AccessControlAspect.aspectOf();
                Object[] state = new Object[2];
                state[0] = query;
                state[1] = joinPoint;
                // The transaction closure holds the same query and join point, so later steps see
                // the objects that execute started with.
                ProceedingJoinPoint proceedingJoinPoint = new DeploymentPackageStatusDataPageQueryTransactionClosure(state)
                        .linkClosureAndJoinPoint(69648);
                Annotation annotation = accessControlAnnotation;
                if (annotation == null) {
                    annotation = DeploymentPackageStatusDataPageQuery.class.getDeclaredMethod("execute")
                            .getAnnotation(AccessControlledMethod.class);
                    accessControlAnnotation = annotation;
                }
                return (DataPage) aspect.monitorMethod(proceedingJoinPoint, (AccessControlledMethod) annotation);
            } catch (Throwable e) {
                // Lets the REST error aspect translate the failure before it propagates
                RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(joinPoint, e);
                // If the advice returns without throwing, the original throwable continues to the
                // outer catch and is passed on by rethrow.
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The string arguments must match execute as it is declared: no parameter types or names, and
     * DataPage as the return type, so changing execute's signature means updating them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DeploymentPackageStatusDataPageQuery.java",
                DeploymentPackageStatusDataPageQuery.class);
        executeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.bundle.datapage.DeploymentPackageStatusDataPageQuery", "", "", "",
                "com.zaldetra.arsys.rx.services.common.DataPage"), 37);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through; the
        // RuntimeException return type lets callers write throw rethrow(...), and the method never
        // returns a value.
        throw (T) thrown;
    }
}
