/*
 * AspectJ around closure that calls TenantResource.get_aroundBody6 with the stored instance and
 * JoinPoint and returns its result.
 */
package com.zaldetra.arsys.rx.application.tenant;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TenantResource$AjcClosure7
  extends AroundClosure
{
  public TenantResource$AjcClosure7(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 0 holds the instance and slot 1 the JoinPoint.
    return TenantResource.get_aroundBody6((TenantResource)state[0], (JoinPoint)state[1]);
  }
}
