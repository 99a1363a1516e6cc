/*
 * An AspectJ around-closure that, once its advice proceeds, takes the query and join point stored
 * in its state array and returns whatever BundleConfigDataPageQuery.executeInTransaction gives for
 * them.
 */
package com.zaldetra.arsys.rx.application.bundle.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BundleConfigDataPageQueryTransactionClosure extends AroundClosure {

    public BundleConfigDataPageQueryTransactionClosure(Object[] values) {
        super(values);
    }

    @Override
    public Object run(Object[] args) {
        // The args given to run are ignored. The constructor's array must hold the query at index
        // 0 and the join point at index 1, or these casts fail.
        Object[] state = (Object[]) this.state;
        BundleConfigDataPageQuery query = (BundleConfigDataPageQuery) state[0];
        JoinPoint thisJoinPoint1 = (JoinPoint) state[1];

        return BundleConfigDataPageQuery.executeInTransaction(query, thisJoinPoint1);
    }

}
