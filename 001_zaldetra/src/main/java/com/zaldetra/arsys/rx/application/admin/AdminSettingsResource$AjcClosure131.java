package com.zaldetra.arsys.rx.application.admin;

import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminSettingsResource$AjcClosure131
  extends AroundClosure
{
  public AdminSettingsResource$AjcClosure131(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;Object resource = state[0];Object firstValue = (String)state[1];Object settings = (AdminSettingData[])state[2];UriInfo uriInfo = (UriInfo)state[3];JoinPoint joinPoint = (JoinPoint)state[4];return AdminSettingsResource.post_aroundBody130((AdminSettingsResource)resource, (String)firstValue, (AdminSettingData[])settings, uriInfo, joinPoint);
  }
}
