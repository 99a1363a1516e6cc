package com.zaldetra.arsys.rx.application.admin;

import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminSettingsResource$AjcClosure183
  extends AroundClosure
{
  public AdminSettingsResource$AjcClosure183(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;Object resource = state[0];Object firstValue = (String)state[1];Object definition = (AdminComponentDefinition)state[2];UriInfo uriInfo = (UriInfo)state[3];JoinPoint joinPoint = (JoinPoint)state[4];return AdminSettingsResource.updateComponentDefinition_aroundBody182((AdminSettingsResource)resource, (String)firstValue, (AdminComponentDefinition)definition, uriInfo, joinPoint);
  }
}
