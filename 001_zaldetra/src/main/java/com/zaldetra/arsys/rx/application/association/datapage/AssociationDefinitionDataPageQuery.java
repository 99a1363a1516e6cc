/*
 * Answers a data page query for association definitions by running the lookup inside a chain of
 * AspectJ advice. execute hands a design call monitor a closure. checkAccess hands the access
 * control aspect a TransactionClosure, whose run calls runInTransaction. runInTransaction gives
 * the transaction manager a fetch closure, and fetchDataPage finally asks the association service
 * for the page. Each closure carries the query and a join point in a two-element state array, and
 * execute and checkAccess share one lazily cached annotation.
 */
package com.zaldetra.arsys.rx.application.association.datapage;

import com.zaldetra.arsys.rx.application.common.RestErrorAspect;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.association.AssociationService;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.common.aspect.AccessControlAspect;
import com.zaldetra.arsys.rx.services.common.aspect.DesignCallAspect;
import com.zaldetra.arsys.rx.services.common.aspect.TransactionMangerAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AssociationDefinitionDataPageQuery extends com.zaldetra.arsys.rx.services.common.DataPageQuery {
    /**
     * Static description of the execution of execute(), built once by initJoinPoints; execute uses
     * it to make a fresh join point for each call.
     */
    private static JoinPoint.StaticPart executeJoinPoint;
    // AccessControlledMethod annotation of execute(), looked up on first use
    private static Annotation executeAccessAnnotation;

    static {
        // Runs when the class loads, so executeJoinPoint is set before any instance can call
        // execute.
        initJoinPoints();
    }

    //Constructor
    public AssociationDefinitionDataPageQuery(com.zaldetra.arsys.rx.services.common.DataPageQueryParameters inDataPageQueryParameters) {
        super(inDataPageQueryParameters);
    }


    //**************************************************************
    //Fetches the data through the design call, access control and transaction aspects
    //**************************************************************
    @Override
    @AccessControlledMethod(authorization=AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin=true)
    @RxDefinitionTransactional(readOnly=true)
    public com.zaldetra.arsys.rx.services.common.DataPage execute() {
        try {
            // This query serves as both the executing object and the target of the join point.
            JoinPoint point = Factory.makeJP(executeJoinPoint, this, this);
            DesignCallAspect aspect = DesignCallAspect.aspectOf();
            // The order is fixed: the closures read the query from index 0 and the join point from
            // index 1.
            Object[] state = new Object[2];
            state[0] = this;
            state[1] = point;
            ProceedingJoinPoint accessControlPoint = new AssociationDefinitionDataPageQueryAccessControlClosure(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = executeAccessAnnotation;
            // The cache is filled on first use and reused afterwards; checkAccess reads and fills
            // the same field.
            if (annotation == null) {
                annotation = AssociationDefinitionDataPageQuery.class.getDeclaredMethod("execute")
                        .getAnnotation(AccessControlledMethod.class);
                executeAccessAnnotation = annotation;
            }
            // The design call aspect gets the access control closure and the annotation of
            // execute, and its result is cast to DataPage.
            return (DataPage) aspect.monitorMethod(accessControlPoint, (AccessControlledMethod) annotation);
        } catch (Throwable undeclared) {
            // Any throwable leaves unchanged through rethrow, including a checked
            // NoSuchMethodException from getDeclaredMethod.
            throw rethrow(undeclared);
        }
    }

    /**
     * Last step of the chain: takes the association service from ServiceLocator and asks it for
     * the definition page, using the parameters given to the constructor; the join point is not
     * used.
     */
    static final DataPage fetchDataPage(AssociationDefinitionDataPageQuery query, JoinPoint point) {
        AssociationService associationService = ServiceLocator.getAssociationService();
        DataPageQueryParameters dataPageQueryParameters = query.getDataPageQueryParameters();
        DataPage dataPage = associationService.getAssociationDefinitionDataPage(dataPageQueryParameters);
        return dataPage;
    }

    /**
     * Wraps the query and join point in a fetch closure and lets the transaction manager aspect
     * run it, returning its result as a DataPage.
     */
    static final DataPage runInTransaction(AssociationDefinitionDataPageQuery query, JoinPoint point) {
        TransactionMangerAspect aspect = TransactionMangerAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = query;
        state[1] = point;
        return (DataPage) aspect.manageRxDefinitionTransaction(new AssociationDefinitionDataPageQueryFetchDataPageClosure(state)
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Passes a TransactionClosure and the access annotation of execute to the access control
     * aspect.
     */
    static final DataPage checkAccess(AssociationDefinitionDataPageQuery query, JoinPoint point) {
        try {
            try {
                AccessControlAspect aspect = AccessControlAspect.aspectOf();
                Object[] state = new Object[2];
                state[0] = query;
                state[1] = point;
                ProceedingJoinPoint transactionPoint = new AssociationDefinitionDataPageQueryTransactionClosure(state)
                        .linkClosureAndJoinPoint(69648);
                Annotation annotation = executeAccessAnnotation;
                if (annotation == null) {
                    annotation = AssociationDefinitionDataPageQuery.class.getDeclaredMethod("execute")
                            .getAnnotation(AccessControlledMethod.class);
                    executeAccessAnnotation = annotation;
                }
                return (DataPage) aspect.monitorMethod(transactionPoint, (AccessControlledMethod) annotation);
            } catch (Throwable e) {
                // A failure inside the access step first goes to the REST error advice with the
                // join point, and is then rethrown as it is.
                RestErrorAspect.aspectOf().wrapRestExceptionsAdvice(point, e);
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static void initJoinPoints() {
        // Registers the execution signature of execute, with no parameters and a DataPage return
        // type, against this class and its source file name.
        Factory factory = new Factory("AssociationDefinitionDataPageQuery.java",
                AssociationDefinitionDataPageQuery.class);
        executeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute",
                "com.zaldetra.arsys.rx.application.association.datapage.AssociationDefinitionDataPageQuery", "", "", "",
                "com.zaldetra.arsys.rx.services.common.DataPage"), 35);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast has no effect at run time, so the original object is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
