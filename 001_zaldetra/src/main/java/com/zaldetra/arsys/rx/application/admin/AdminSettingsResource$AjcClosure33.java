package com.zaldetra.arsys.rx.application.admin;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminSettingsResource$AjcClosure33
  extends AroundClosure
{
  public AdminSettingsResource$AjcClosure33(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;Object resource = state[0];Object firstValue = (String)state[1];Object secondValue = (String)state[2];UriInfo uriInfo = (UriInfo)state[3];JoinPoint joinPoint = (JoinPoint)state[4];return AdminSettingsResource.getAdminSettingData_aroundBody32((AdminSettingsResource)resource, (String)firstValue, (String)secondValue, uriInfo, joinPoint);
  }
}
