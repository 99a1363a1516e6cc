/*
 * Unpacks the state captured by getVersions_aroundBody14 (resource, UriInfo, appName and join
 * point at indexes 0 to 3) and runs getVersions_aroundBody12. The tracing advice's inner work is
 * therefore the access-control step, and run's own argument is ignored.
 */
package com.zaldetra.arsys.rx.application.smartappversionconfig;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmartAppVersionConfigResource$AjcClosure13 extends AroundClosure
{

	public SmartAppVersionConfigResource$AjcClosure13(Object[] args)
	{
		super(args);
	}

	public Object run(Object[] args)
	{
		Object[] state = this.state;
		SmartAppVersionConfigResource resource = (SmartAppVersionConfigResource) state[0];
		UriInfo uriInfo = (UriInfo) state[1];
		String appName = (String) state[2];
		JoinPoint point = (JoinPoint) state[3];
		return SmartAppVersionConfigResource.getVersions_aroundBody12(resource, uriInfo, appName, point);
	}
}
