package com.zaldetra.arsys.rx.application.admin;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminSettingsResource$AjcClosure1
  extends AroundClosure
{
  public AdminSettingsResource$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;Object resource = state[0];UriInfo uriInfo = (UriInfo)state[1];JoinPoint joinPoint = (JoinPoint)state[2];return AdminSettingsResource.getNavigationData_aroundBody0((AdminSettingsResource)resource, uriInfo, joinPoint);
  }
}
