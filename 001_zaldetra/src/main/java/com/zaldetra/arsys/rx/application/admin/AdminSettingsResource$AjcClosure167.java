package com.zaldetra.arsys.rx.application.admin;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminSettingsResource$AjcClosure167
  extends AroundClosure
{
  public AdminSettingsResource$AjcClosure167(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;Object resource = state[0];Object firstValue = (String)state[1];UriInfo uriInfo = (UriInfo)state[2];JoinPoint joinPoint = (JoinPoint)state[3];return AdminSettingsResource.getComponentDefinition_aroundBody166((AdminSettingsResource)resource, (String)firstValue, uriInfo, joinPoint);
  }
}
