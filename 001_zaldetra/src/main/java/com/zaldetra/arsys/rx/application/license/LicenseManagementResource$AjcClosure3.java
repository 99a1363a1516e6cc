/*
 * Holds the inputs for the two-string descriptor lookup body so advice can proceed with it. run
 * passes them through and returns whatever that body returns.
 */
package com.zaldetra.arsys.rx.application.license;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseManagementResource$AjcClosure3
  extends AroundClosure
{
  public LicenseManagementResource$AjcClosure3(Object[] closureState)
  {
    super(closureState);
  }
  
  public Object run(Object[] args)
  {
    // The two strings keep their captured order in slots 1 and 2, so swapping them in the state
    // array swaps the body's parameters.
    Object[] closureState = state;Object result = LicenseManagementResource.getApplicationLicenseDescriptor_aroundBody2((LicenseManagementResource)closureState[0], (String)closureState[1], (String)closureState[2], (JoinPoint)closureState[3]);return result;
  }
}
