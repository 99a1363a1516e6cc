/*
 * Resumes the one-string descriptor body aroundBody8 for its wrapping advice, reading the
 * instance, the string and the join point from the state array.
 */
package com.zaldetra.arsys.rx.application.license;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseManagementResource$AjcClosure9
  extends AroundClosure
{
  public LicenseManagementResource$AjcClosure9(Object[] closureState)
  {
    super(closureState);
  }
  
  public Object run(Object[] args)
  {
    // The body's return value is handed back unchanged as run's result, with no conversion or
    // wrapping.
    Object[] closureState = state;Object result = LicenseManagementResource.getApplicationLicenseDescriptor_aroundBody8((LicenseManagementResource)closureState[0], (String)closureState[1], (JoinPoint)closureState[2]);return result;
  }
}
