/*
 * An AspectJ around-closure for the record instance query. Its run step reads the query from slot
 * zero and the join point from slot one of its state, then continues into executeInTransaction.
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class RecordInstanceDataPageQuery$AjcClosure3
  extends AroundClosure
{
  public RecordInstanceDataPageQuery$AjcClosure3(Object[] state)
  {
    super(state);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    RecordInstanceDataPageQuery query = (RecordInstanceDataPageQuery)state[0];
    JoinPoint joinPoint = (JoinPoint)state[1];
    return RecordInstanceDataPageQuery.executeInTransaction(query, joinPoint);
  }
}
