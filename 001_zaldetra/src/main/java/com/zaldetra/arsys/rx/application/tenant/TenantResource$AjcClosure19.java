/*
 * AspectJ around closure: its run passes the stored instance, UriInfo, Tenant and JoinPoint to
 * TenantResource.post_aroundBody18 and returns the result.
 */
package com.zaldetra.arsys.rx.application.tenant;

import com.zaldetra.arsys.rx.services.tenant.domain.Tenant;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TenantResource$AjcClosure19
  extends AroundClosure
{
  public TenantResource$AjcClosure19(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // A state array in any other order makes these casts throw ClassCastException.
    return TenantResource.post_aroundBody18((TenantResource)state[0], (UriInfo)state[1], (Tenant)state[2], (JoinPoint)state[3]);
  }
}
