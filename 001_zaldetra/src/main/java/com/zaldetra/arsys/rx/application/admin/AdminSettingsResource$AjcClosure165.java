package com.zaldetra.arsys.rx.application.admin;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminSettingsResource$AjcClosure165
  extends AroundClosure
{
  public AdminSettingsResource$AjcClosure165(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;Object resource = state[0];Object firstValue = (String)state[1];UriInfo uriInfo = (UriInfo)state[2];JoinPoint joinPoint = (JoinPoint)state[3];return AdminSettingsResource.getComponentDefinition_aroundBody164((AdminSettingsResource)resource, (String)firstValue, uriInfo, joinPoint);
  }
}
