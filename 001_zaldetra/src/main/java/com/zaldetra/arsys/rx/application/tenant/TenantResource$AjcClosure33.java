/*
 * AspectJ around closure that runs TenantResource.delete_aroundBody32 with the instance, String
 * and JoinPoint stored at construction.
 */
package com.zaldetra.arsys.rx.application.tenant;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TenantResource$AjcClosure33
  extends AroundClosure
{
  public TenantResource$AjcClosure33(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    TenantResource.delete_aroundBody32((TenantResource)state[0], (String)state[1], (JoinPoint)state[2]);
    // The body returns nothing, so the proceeding advice receives null.
    return null;
  }
}
