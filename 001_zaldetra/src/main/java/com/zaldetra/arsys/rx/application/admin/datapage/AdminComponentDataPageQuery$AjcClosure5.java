/*
 * Closure handed to DesignCallAspect in AdminComponentDataPageQuery.execute; run unpacks the
 * stored query and join point and calls execute_aroundBody4 with them.
 */
package com.zaldetra.arsys.rx.application.admin.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminComponentDataPageQuery$AjcClosure5
  extends AroundClosure
{
  public AdminComponentDataPageQuery$AjcClosure5(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // The args given to run are ignored; only the state captured at construction is used, and a
    // wrong type at either index fails the cast.
    Object[] state = this.state;Object query = state[0];JoinPoint joinPoint = (JoinPoint)state[1];return AdminComponentDataPageQuery.execute_aroundBody4((AdminComponentDataPageQuery)query, joinPoint);
  }
}
