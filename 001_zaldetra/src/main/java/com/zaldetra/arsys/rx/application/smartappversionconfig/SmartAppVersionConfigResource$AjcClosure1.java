/*
 * Unpacks the state array captured by get_aroundBody2 (resource, UriInfo, appName, appVersion and
 * join point at indexes 0 to 4) and runs get_aroundBody0, the innermost step that calls the
 * service's get. The array passed to run is ignored.
 */
package com.zaldetra.arsys.rx.application.smartappversionconfig;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmartAppVersionConfigResource$AjcClosure1 extends AroundClosure
{

	public SmartAppVersionConfigResource$AjcClosure1(Object[] args)
	{
		super(args);
	}

	public Object run(Object[] args)
	{
		Object[] state = this.state;
		SmartAppVersionConfigResource resource = (SmartAppVersionConfigResource) state[0];
		UriInfo uriInfo = (UriInfo) state[1];
		String appName = (String) state[2];
		String appVersion = (String) state[3];
		JoinPoint point = (JoinPoint) state[4];
		return SmartAppVersionConfigResource.get_aroundBody0(resource, uriInfo, appName, appVersion, point);
	}
}
