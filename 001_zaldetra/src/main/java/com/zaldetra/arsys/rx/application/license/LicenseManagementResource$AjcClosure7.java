/*
 * Has the same shape as the other two-string descriptor closure, but it targets a different body
 * method, aroundBody6, with the same four-slot state layout.
 */
package com.zaldetra.arsys.rx.application.license;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseManagementResource$AjcClosure7
  extends AroundClosure
{
  public LicenseManagementResource$AjcClosure7(Object[] closureState)
  {
    super(closureState);
  }
  
  public Object run(Object[] args)
  {
    // A null in any slot passes through the casts and reaches the body as a null argument.
    Object[] closureState = state;Object result = LicenseManagementResource.getApplicationLicenseDescriptor_aroundBody6((LicenseManagementResource)closureState[0], (String)closureState[1], (String)closureState[2], (JoinPoint)closureState[3]);return result;
  }
}
