/*
 * Wraps the UserResource post call that takes a User, letting AspectJ around advice proceed with
 * the captured arguments.
 */
package com.zaldetra.arsys.rx.application.user;

import com.zaldetra.arsys.rx.services.user.domain.User;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserResource$AjcClosure7 extends AroundClosure { 
	public UserResource$AjcClosure7(Object[] args) { super(args); }
	/**
	 * Passes back whatever the post body returns.
	 */
	public Object run(Object[] args) { Object[] state = this.state; return UserResource.post_aroundBody6((UserResource)state[0],(UriInfo)state[1],(User)state[2],(JoinPoint)state[3]); }
}
