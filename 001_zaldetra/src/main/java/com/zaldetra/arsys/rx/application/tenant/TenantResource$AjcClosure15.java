/*
 * AspectJ around closure: when advice proceeds, it calls TenantResource.get_aroundBody14 with the
 * values stored at construction.
 */
package com.zaldetra.arsys.rx.application.tenant;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TenantResource$AjcClosure15
  extends AroundClosure
{
  public TenantResource$AjcClosure15(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Reads this.state, not run's args: slot 0 is the instance, 1 a String, 2 the JoinPoint.
    return TenantResource.get_aroundBody14((TenantResource)state[0], (String)state[1], (JoinPoint)state[2]);
  }
}
