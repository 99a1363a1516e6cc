/*
 * AspectJ around closure that runs TenantResource.delete_aroundBody34 with the instance, String
 * and JoinPoint stored at construction.
 */
package com.zaldetra.arsys.rx.application.tenant;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TenantResource$AjcClosure35
  extends AroundClosure
{
  public TenantResource$AjcClosure35(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Run's own args are ignored; slot 1 of this.state supplies the String.
    TenantResource.delete_aroundBody34((TenantResource)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}
