/*
 * Lets the design-call monitor proceed into SearchDataPageQuery.execute_aroundBody4, the
 * access-control and error-handling layer, with the stored query and join point.
 */
package com.zaldetra.arsys.rx.application.search.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchDataPageQuery$AjcClosure5 extends AroundClosure {

  public Object run(Object[] _AJ_args) {
    Object[] state = this.state;

    return SearchDataPageQuery.execute_aroundBody4((SearchDataPageQuery) state[0], (JoinPoint) state[1]);
  }

  public SearchDataPageQuery$AjcClosure5(Object[] state) {
    super(state);
  }
}
