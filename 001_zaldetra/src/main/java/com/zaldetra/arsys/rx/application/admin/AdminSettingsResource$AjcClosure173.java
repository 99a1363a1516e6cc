package com.zaldetra.arsys.rx.application.admin;

import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdminSettingsResource$AjcClosure173
  extends AroundClosure
{
  public AdminSettingsResource$AjcClosure173(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;Object resource = state[0];Object definition = (AdminComponentDefinition)state[1];UriInfo uriInfo = (UriInfo)state[2];JoinPoint joinPoint = (JoinPoint)state[3];return AdminSettingsResource.createComponentDefinition_aroundBody172((AdminSettingsResource)resource, (AdminComponentDefinition)definition, uriInfo, joinPoint);
  }
}
