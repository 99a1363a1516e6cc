/*
 * Lets the transaction aspect proceed into SearchDataPageQuery.execute_aroundBody0, the search
 * itself, using the query and join point held in state.
 */
package com.zaldetra.arsys.rx.application.search.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchDataPageQuery$AjcClosure1 extends AroundClosure {

  public Object run(Object[] _AJ_args) {
    Object[] state = this.state;

    return SearchDataPageQuery.execute_aroundBody0((SearchDataPageQuery) state[0], (JoinPoint) state[1]);
  }

  public SearchDataPageQuery$AjcClosure1(Object[] state) {
    super(state);
  }
}
