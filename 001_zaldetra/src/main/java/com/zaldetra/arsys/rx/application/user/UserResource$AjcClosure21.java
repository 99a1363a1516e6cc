/*
 * Lets AspectJ around advice resume a UserResource get call by replaying the arguments captured at
 * construction.
 */
package com.zaldetra.arsys.rx.application.user;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserResource$AjcClosure21 extends AroundClosure { 
	public UserResource$AjcClosure21(Object[] args) { super(args); }
	/**
	 * Reads the stored state and ignores the args parameter; the result of get is passed back to
	 * the advice.
	 */
	public Object run(Object[] args) { Object[] state = this.state; return UserResource.get_aroundBody20((UserResource)state[0],(UriInfo)state[1],(String)state[2],(JoinPoint)state[3]); }
}
