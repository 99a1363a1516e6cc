/*
 * Lets advice wrapping post resume its body. The constructor keeps the captured values, and run
 * unpacks them and returns the body's result unchanged.
 */
package com.zaldetra.arsys.rx.application.license;

import com.zaldetra.arsys.rx.services.license.domain.ApplicationLicenseDescriptor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseManagementResource$AjcClosure17
  extends AroundClosure
{
  public LicenseManagementResource$AjcClosure17(Object[] closureState)
  {
    super(closureState);
  }
  
  public Object run(Object[] args)
  {
    // Expects five slots: the resource, two strings, the descriptor and the join point, in that
    // order. A short array throws ArrayIndexOutOfBoundsException, and a wrong type throws
    // ClassCastException.
    Object[] closureState = state;Object result = LicenseManagementResource.post_aroundBody16((LicenseManagementResource)closureState[0], (String)closureState[1], (String)closureState[2], (ApplicationLicenseDescriptor)closureState[3], (JoinPoint)closureState[4]);return result;
  }
}
