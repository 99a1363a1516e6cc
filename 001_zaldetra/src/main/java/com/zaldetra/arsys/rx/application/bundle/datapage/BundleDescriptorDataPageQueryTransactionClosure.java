/*
 * An AspectJ around-closure that, once its advice proceeds, takes the query and join point stored
 * in its state array and returns whatever BundleDescriptorDataPageQuery.executeInTransaction gives
 * for them.
 */
package com.zaldetra.arsys.rx.application.bundle.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BundleDescriptorDataPageQueryTransactionClosure extends AroundClosure {

    public BundleDescriptorDataPageQueryTransactionClosure(Object[] values) {
    super(values);
    }

    @Override
    public Object run(Object[] args) {
        // Only the constructor's array is read; run's args are ignored. The array's element types
        // must match the two casts below.
        Object[] state = (Object[]) this.state;
        BundleDescriptorDataPageQuery query = (BundleDescriptorDataPageQuery) state[0];
        JoinPoint thisJoinPoint1 = (JoinPoint) state[1];

        return BundleDescriptorDataPageQuery.executeInTransaction(query, thisJoinPoint1);
    }

}
