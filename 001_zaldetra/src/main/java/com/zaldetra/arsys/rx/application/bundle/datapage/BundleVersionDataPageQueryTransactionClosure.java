/*
 * An AspectJ around-closure whose run takes the query and join point from its state array and
 * returns the page from BundleVersionDataPageQuery.executeInTransaction.
 */
package com.zaldetra.arsys.rx.application.bundle.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BundleVersionDataPageQueryTransactionClosure extends AroundClosure {

  public BundleVersionDataPageQueryTransactionClosure(Object[] values) {
      super(values);
    }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    BundleVersionDataPageQuery query = (BundleVersionDataPageQuery) state[0];
    JoinPoint thisJoinPoint1 = (JoinPoint) state[1];

    // Built in executeWithAccessControl, so the transaction step starts only when
    // AccessControlAspect calls run.
    return BundleVersionDataPageQuery.executeInTransaction(query, thisJoinPoint1);
  }

}
