/*
 * Resumes the report body for advice around getReport. It takes the request URI info and two
 * strings from the captured state instead of from the run arguments.
 */
package com.zaldetra.arsys.rx.application.license;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseManagementResource$AjcClosure27
  extends AroundClosure
{
  public LicenseManagementResource$AjcClosure27(Object[] closureState)
  {
    super(closureState);
  }
  
  public Object run(Object[] args)
  {
    // Slot 1 must be a UriInfo and slots 2 and 3 strings, and the join point comes last in slot 4.
    Object[] closureState = state;Object result = LicenseManagementResource.getReport_aroundBody26((LicenseManagementResource)closureState[0], (UriInfo)closureState[1], (String)closureState[2], (String)closureState[3], (JoinPoint)closureState[4]);return result;
  }
}
