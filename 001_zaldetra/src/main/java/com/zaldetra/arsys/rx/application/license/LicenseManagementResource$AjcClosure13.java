/*
 * Lets around advice run the one-string descriptor lookup body later, using values captured in the
 * closure state rather than those passed to run.
 */
package com.zaldetra.arsys.rx.application.license;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseManagementResource$AjcClosure13
  extends AroundClosure
{
  public LicenseManagementResource$AjcClosure13(Object[] closureState)
  {
    super(closureState);
  }
  
  public Object run(Object[] args)
  {
    // Slots must hold the resource, the string and the join point, in that order, or a cast throws
    // ClassCastException.
    Object[] closureState = state;Object result = LicenseManagementResource.getApplicationLicenseDescriptor_aroundBody12((LicenseManagementResource)closureState[0], (String)closureState[1], (JoinPoint)closureState[2]);return result;
  }
}
