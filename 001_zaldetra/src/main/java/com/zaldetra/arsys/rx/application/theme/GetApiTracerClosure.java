/*
 * API-tracer step of the theme GET chain: run casts the captured state, in index order resource,
 * UriInfo, JoinPoint, and returns the Response from ThemeResource.getApiTracer.
 */
package com.zaldetra.arsys.rx.application.theme;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetApiTracerClosure extends AroundClosure{
public GetApiTracerClosure(Object[] args) {
			super(args);
}

public java.lang.Object run(java.lang.Object[] args) throws Throwable {
	Object[] state = this.state;
	Response result = ThemeResource.getApiTracer(((ThemeResource)state[0]), (UriInfo)state[1], (JoinPoint)state[2]);

	return result;
}
}
