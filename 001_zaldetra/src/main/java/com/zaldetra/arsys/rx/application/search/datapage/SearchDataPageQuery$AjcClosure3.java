/*
 * Lets the access-control aspect proceed into SearchDataPageQuery.execute_aroundBody2, which opens
 * the transaction layer, passing the stored query and join point.
 */
package com.zaldetra.arsys.rx.application.search.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchDataPageQuery$AjcClosure3 extends AroundClosure {

  public Object run(Object[] _AJ_args) {
    Object[] state = this.state;

    return SearchDataPageQuery.execute_aroundBody2((SearchDataPageQuery) state[0], (JoinPoint) state[1]);
  }

  public SearchDataPageQuery$AjcClosure3(Object[] state) {
    super(state);
  }
}
