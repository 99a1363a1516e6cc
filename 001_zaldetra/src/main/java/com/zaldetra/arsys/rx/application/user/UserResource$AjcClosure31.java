/*
 * Lets AspectJ around advice resume a UserResource delete call, replaying the arguments held since
 * construction.
 */
package com.zaldetra.arsys.rx.application.user;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserResource$AjcClosure31 extends AroundClosure { 
	public UserResource$AjcClosure31(Object[] args) { super(args); }
	/**
	 * Delete yields no value, so run returns null to the advice.
	 */
	public Object run(Object[] args) { Object[] state = this.state; UserResource.delete_aroundBody30((UserResource)state[0],(UriInfo)state[1],(String)state[2],(JoinPoint)state[3]); return null;  }
}
