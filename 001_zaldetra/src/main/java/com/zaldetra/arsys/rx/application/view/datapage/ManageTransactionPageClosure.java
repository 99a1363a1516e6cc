/*
 * Closure that, when the access-control aspect proceeds, hands its captured query and join point
 * to manageTransaction, the next step inward in the query's advice chain.
 */
package com.zaldetra.arsys.rx.application.view.datapage;

import com.zaldetra.arsys.rx.services.common.DataPage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ManageTransactionPageClosure extends AroundClosure {

  public ManageTransactionPageClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The args passed to run are ignored; both values come from the state checkAccess built.
    DataPage ret = ViewDefinitionDataPageQuery.manageTransaction((ViewDefinitionDataPageQuery) state[0/* this */],
        (JoinPoint) state[1/* thisJoinPoint */]);
    return ret;
  }
}
