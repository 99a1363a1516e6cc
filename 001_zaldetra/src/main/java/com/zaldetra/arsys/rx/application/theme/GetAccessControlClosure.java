/*
 * Access-control step of the theme GET chain: when its join point proceeds, run casts the captured
 * state to resource, UriInfo and JoinPoint and calls ThemeResource.getAccessControl.
 */
package com.zaldetra.arsys.rx.application.theme;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetAccessControlClosure extends AroundClosure{
public GetAccessControlClosure(Object[] args) {
			super(args);
}

public java.lang.Object run(java.lang.Object[] args) {
	Object[] state = this.state;
	Response result = ThemeResource.getAccessControl(((ThemeResource)state[0]), (UriInfo)state[1], (JoinPoint)state[2]);

	return result;
}
}
