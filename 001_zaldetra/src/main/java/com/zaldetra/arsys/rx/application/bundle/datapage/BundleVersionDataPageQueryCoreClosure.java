/*
 * An AspectJ around-closure whose run takes the query at state index 0 and the join point at index
 * 1, then returns the data page built by BundleVersionDataPageQuery.executeCore.
 */
package com.zaldetra.arsys.rx.application.bundle.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BundleVersionDataPageQueryCoreClosure extends AroundClosure {

  public BundleVersionDataPageQueryCoreClosure(Object[] values) {
      super(values);
    }

  @Override
  public Object run(Object[] args) {
    // Only the constructor's array is used; run's args are ignored.
    Object[] state = (Object[]) this.state;
    BundleVersionDataPageQuery query = (BundleVersionDataPageQuery) state[0];
    JoinPoint thisJoinPoint = (JoinPoint) state[1];

    return BundleVersionDataPageQuery.executeCore(query, thisJoinPoint);
  }
}
