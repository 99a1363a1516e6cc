package com.zaldetra.arsys.rx.application.admin;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminSettingsResource$AjcClosure67
  extends AroundClosure
{
  public AdminSettingsResource$AjcClosure67(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;Object resource = state[0];Object firstValue = (String)state[1];UriInfo uriInfo = (UriInfo)state[2];JoinPoint joinPoint = (JoinPoint)state[3];return AdminSettingsResource.getAdminSettingUserPreferenceDataCollection_aroundBody66((AdminSettingsResource)resource, (String)firstValue, uriInfo, joinPoint);
  }
}
