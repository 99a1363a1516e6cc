/*
 * Runs a group data page query by passing the call through a chain of AspectJ aspects before
 * GroupService fetches the page. Execute builds a join point and wraps monitorAccess in a closure,
 * then hands it to DesignCallAspect. MonitorAccess hands a further closure to AccessControlAspect,
 * and sends any failure to RestErrorAspect before throwing it again. RunInTransaction gives a
 * closure to TransactionMangerAspect, and loadGroupPage asks GroupService for the page using this
 * query's parameters. Each closure carries the same two-slot state of query and join point. The
 * static join-point part and the cached annotation are shared by every call.
 */
package com.zaldetra.arsys.rx.application.group.datapage;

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
import com.zaldetra.arsys.rx.services.group.GroupService;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupDataPageQuery extends DataPageQuery {
    /**
     * Set once by initStaticParts from the static initializer, so every execute call reuses it.
     */
    private static JoinPoint.StaticPart executeStaticPart;
    // Cached @AccessControlledMethod of execute(), looked up lazily
    private static Annotation accessControlAnnotation;

    static {
        // This must run at class load, because execute reads executeStaticPart when it calls
        // makeJP.
        initStaticParts();
    }

    /**
     * Constructor
     * 
     * @param dataPageQueryParameters
     */
    public GroupDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
        super(dataPageQueryParameters);
    }

    /* (non-Javadoc)
     * @see com.zaldetra.arsys.rx.services.common.DataPageQuery#execute()
     */
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, checkSchemaForSpecialAccess = true, promoteStructAdmin = true, licensing = AccessControlledMethod.LicensingLevel.Application)
    @RxInstanceTransactional(readOnly = true)
    @Override
    public DataPage execute() {
        // Design call monitoring -> error wrapping and access control -> transaction -> query
        try {
            // The join point records this object as both the executing object and the target, with
            // no arguments.
            JoinPoint point = Factory.makeJP(executeStaticPart, this, this);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // The order matches the casts in GroupDataPageQuery$AjcClosure5.run: the query at
            // index 0, the join point at index 1.
            Object[] args = new Object[2];
            args[0] = this;
            args[1] = point;
            ProceedingJoinPoint proceedingPoint = new GroupDataPageQuery$AjcClosure5(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = accessControlAnnotation;
            // The first call through here or through monitorAccess does the reflective lookup and
            // stores the result. Later calls reuse the static field. A NoSuchMethodException falls
            // to the catch below.
            if (annotation == null) {
                annotation = GroupDataPageQuery.class.getDeclaredMethod("execute")
                        .getAnnotation(AccessControlledMethod.class);
                accessControlAnnotation = annotation;
            }
            return (DataPage) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            // Rethrow always throws, so this outer throw is never reached. It only satisfies
            // Java's rule that the path must end in a return or a throw.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the parameters given to the constructor and returns whatever DataPage GroupService
     * produces for them.
     */
    static final DataPage loadGroupPage(GroupDataPageQuery query, JoinPoint point) {
        final GroupService groupService = ServiceLocator.getGroupService();
        final DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();

        final DataPage dataPage = groupService.getGroupDataPage(dataPageQueryParameters);
        return dataPage;
    }

    /**
     * The transaction aspect receives a closure holding the query and the join point. Its result
     * is cast back to DataPage.
     */
    static final DataPage runInTransaction(GroupDataPageQuery query, JoinPoint point) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = query;
        args[1] = point;
        return (DataPage) aspect.manageRxInstanceTransaction(new GroupDataPageQuery$AjcClosure1(args)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * The inner try reports any failure to RestErrorAspect first. The outer try then lets checked
     * throwables leave without a throws clause.
     */
    static final DataPage monitorAccess(GroupDataPageQuery query, JoinPoint point) {
        try {
            try {
                AccessControlAspect aspect = AccessControlAspect.aspectOf();
                Object[] args = new Object[2];
                args[0] = query;
                args[1] = point;
                ProceedingJoinPoint proceedingPoint = new GroupDataPageQuery$AjcClosure3(args).linkClosureAndJoinPoint(69648);
                Annotation annotation = accessControlAnnotation;
                if (annotation == null) {
                    annotation = GroupDataPageQuery.class.getDeclaredMethod("execute")
                            .getAnnotation(AccessControlledMethod.class);
                    accessControlAnnotation = annotation;
                }
                return (DataPage) aspect.monitorMethod(proceedingPoint, (AccessControlledMethod) annotation);
            } catch (Throwable e) {
                RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
                // If the error advice returns normally, the original throwable is thrown again
                // unchanged.
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GroupDataPageQuery.java", GroupDataPageQuery.class);
        // Describes execute of this class, which takes no parameters and returns DataPage, as a
        // method-execution join point.
        executeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute", "com.zaldetra.arsys.rx.application.group.datapage.GroupDataPageQuery",
                "", "", "", "com.zaldetra.arsys.rx.services.common.DataPage"), 36);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
