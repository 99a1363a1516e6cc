/*
 * An AspectJ around-closure through which the design-call aspect proceeds. Its run step takes the
 * stored query and join point out of its state and passes them to executeWithAccessControl.
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class RecordInstanceDataPageQuery$AjcClosure5
  extends AroundClosure
{
  public RecordInstanceDataPageQuery$AjcClosure5(Object[] state)
  {
    super(state);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    RecordInstanceDataPageQuery query = (RecordInstanceDataPageQuery)state[0];
    JoinPoint joinPoint = (JoinPoint)state[1];
    return RecordInstanceDataPageQuery.executeWithAccessControl(query, joinPoint);
  }
}
