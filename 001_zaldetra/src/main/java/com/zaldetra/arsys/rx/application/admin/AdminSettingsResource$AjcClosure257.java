package com.zaldetra.arsys.rx.application.admin;

import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminSettingsResource$AjcClosure257
  extends AroundClosure
{
  public AdminSettingsResource$AjcClosure257(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;Object resource = state[0];Object firstValue = (String)state[1];Object secondValue = (String)state[2];Object settings = (AdminSettingData[])state[3];UriInfo uriInfo = (UriInfo)state[4];JoinPoint joinPoint = (JoinPoint)state[5];return AdminSettingsResource.createLocalComponent_aroundBody256((AdminSettingsResource)resource, (String)firstValue, (String)secondValue, (AdminSettingData[])settings, uriInfo, joinPoint);
  }
}
