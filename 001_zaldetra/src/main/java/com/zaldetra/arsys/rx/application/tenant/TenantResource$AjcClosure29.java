/*
 * AspectJ around closure that runs TenantResource.put_aroundBody28 with the stored instance,
 * String, Tenant and JoinPoint.
 */
package com.zaldetra.arsys.rx.application.tenant;

import com.zaldetra.arsys.rx.services.tenant.domain.Tenant;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TenantResource$AjcClosure29
  extends AroundClosure
{
  public TenantResource$AjcClosure29(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    TenantResource.put_aroundBody28((TenantResource)state[0], (String)state[1], (Tenant)state[2], (JoinPoint)state[3]);
    // put_aroundBody28 returns nothing, so run gives null to the advice that proceeded.
    return null;
  }
}
