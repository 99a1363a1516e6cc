/*
 * Wraps a UserResource put call so AspectJ around advice can proceed with the arguments captured
 * at construction.
 */
package com.zaldetra.arsys.rx.application.user;

import com.zaldetra.arsys.rx.services.user.domain.User;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserResource$AjcClosure9 extends AroundClosure { 
	public UserResource$AjcClosure9(Object[] args) { super(args); }
	/**
	 * The state has five slots here, with the String and the User before the join point. Put
	 * returns nothing, so run yields null.
	 */
	public Object run(Object[] args) { Object[] state = this.state; UserResource.put_aroundBody8((UserResource)state[0],(UriInfo)state[1],(String)state[2],(User)state[3],(JoinPoint)state[4]); return null;  }
}
