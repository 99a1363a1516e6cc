/*
 * Lets advice around the application report call proceed into its body. The body gets the
 * resource, the URI info, one string and the join point from the stored state.
 */
package com.zaldetra.arsys.rx.application.license;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseManagementResource$AjcClosure37
  extends AroundClosure
{
  public LicenseManagementResource$AjcClosure37(Object[] closureState)
  {
    super(closureState);
  }
  
  public Object run(Object[] args)
  {
    // The args array given to run is not used, so values passed there cannot change what the body
    // receives.
    Object[] closureState = state;Object result = LicenseManagementResource.getApplicationReport_aroundBody36((LicenseManagementResource)closureState[0], (UriInfo)closureState[1], (String)closureState[2], (JoinPoint)closureState[3]);return result;
  }
}
