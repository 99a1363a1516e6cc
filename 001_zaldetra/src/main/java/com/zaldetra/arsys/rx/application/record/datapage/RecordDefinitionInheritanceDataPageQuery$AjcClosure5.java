/*
 * An AspectJ around-closure through which the design-call aspect proceeds. Its run step casts slot
 * zero of its state to the query and slot one to the join point, then calls
 * executeWithAccessControl with them.
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class RecordDefinitionInheritanceDataPageQuery$AjcClosure5
  extends AroundClosure
{
  public RecordDefinitionInheritanceDataPageQuery$AjcClosure5(Object[] state)
  {
    super(state);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    RecordDefinitionInheritanceDataPageQuery query = (RecordDefinitionInheritanceDataPageQuery)state[0];
    JoinPoint joinPoint = (JoinPoint)state[1];
    return RecordDefinitionInheritanceDataPageQuery.executeWithAccessControl(query, joinPoint);
  }
}
