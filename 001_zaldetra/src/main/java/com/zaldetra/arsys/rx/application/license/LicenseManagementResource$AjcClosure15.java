/*
 * Resumes the single-string descriptor lookup body aroundBody14 for the advice wrapping it, and
 * returns that body's result as run's result.
 */
package com.zaldetra.arsys.rx.application.license;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseManagementResource$AjcClosure15
  extends AroundClosure
{
  public LicenseManagementResource$AjcClosure15(Object[] closureState)
  {
    super(closureState);
  }
  
  public Object run(Object[] args)
  {
    // Indices 0, 1 and 2 hold the resource, the string and the join point, and the args array is
    // never read.
    Object[] closureState = state;Object result = LicenseManagementResource.getApplicationLicenseDescriptor_aroundBody14((LicenseManagementResource)closureState[0], (String)closureState[1], (JoinPoint)closureState[2]);return result;
  }
}
