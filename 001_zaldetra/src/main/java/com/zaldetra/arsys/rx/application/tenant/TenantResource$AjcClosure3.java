/*
 * AspectJ around closure that calls TenantResource.get_aroundBody2 with the stored instance and
 * JoinPoint and returns its result.
 */
package com.zaldetra.arsys.rx.application.tenant;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TenantResource$AjcClosure3
  extends AroundClosure
{
  public TenantResource$AjcClosure3(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Only slots 0 and 1 of this.state are read.
    return TenantResource.get_aroundBody2((TenantResource)state[0], (JoinPoint)state[1]);
  }
}
