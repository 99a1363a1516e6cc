/*
 * AspectJ around closure: it passes the stored instance, String and JoinPoint to
 * TenantResource.getErrorDetails_aroundBody42 and returns the result.
 */
package com.zaldetra.arsys.rx.application.tenant;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TenantResource$AjcClosure43
  extends AroundClosure
{
  public TenantResource$AjcClosure43(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The casts expect the state array in exactly this order.
    return TenantResource.getErrorDetails_aroundBody42((TenantResource)state[0], (String)state[1], (JoinPoint)state[2]);
  }
}
