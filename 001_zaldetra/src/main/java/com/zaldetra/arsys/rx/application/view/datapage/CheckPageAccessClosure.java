/*
 * Closure that, when proceeded, continues the view-definition page query's advice chain by passing
 * its captured query and join point to checkAccess.
 */
package com.zaldetra.arsys.rx.application.view.datapage;

import com.zaldetra.arsys.rx.services.common.DataPage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckPageAccessClosure extends AroundClosure {

  public CheckPageAccessClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot order must match execute's array: query, then join point.
    DataPage ret = ViewDefinitionDataPageQuery.checkAccess((ViewDefinitionDataPageQuery) state[0/* this */],
        (JoinPoint) state[1/* thisJoinPoint */]);
    return ret;
  }
}
