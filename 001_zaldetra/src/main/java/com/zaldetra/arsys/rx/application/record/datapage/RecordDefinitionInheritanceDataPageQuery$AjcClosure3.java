/*
 * An AspectJ around-closure whose run step takes the stored query and join point out of its state
 * array and hands them to executeInTransaction. This makes it the step through which the
 * access-control layer proceeds into the transaction layer.
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class RecordDefinitionInheritanceDataPageQuery$AjcClosure3
  extends AroundClosure
{
  public RecordDefinitionInheritanceDataPageQuery$AjcClosure3(Object[] state)
  {
    super(state);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    RecordDefinitionInheritanceDataPageQuery query = (RecordDefinitionInheritanceDataPageQuery)state[0];
    JoinPoint joinPoint = (JoinPoint)state[1];
    return RecordDefinitionInheritanceDataPageQuery.executeInTransaction(query, joinPoint);
  }
}
