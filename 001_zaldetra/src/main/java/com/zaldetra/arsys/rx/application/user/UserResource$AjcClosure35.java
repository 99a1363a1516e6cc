/*
 * Wraps a UserResource post call that takes UserModifyAllParameters, so AspectJ around advice can
 * later proceed with it.
 */
package com.zaldetra.arsys.rx.application.user;

import com.zaldetra.arsys.rx.services.user.domain.UserModifyAllParameters;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserResource$AjcClosure35 extends AroundClosure { 
	public UserResource$AjcClosure35(Object[] args) { super(args); }
	/**
	 * The state order must match the casts: resource, UriInfo, parameters, join point. A mismatch
	 * throws ClassCastException.
	 */
	public Object run(Object[] args) { Object[] state = this.state; return UserResource.post_aroundBody34((UserResource)state[0],(UriInfo)state[1],(UserModifyAllParameters)state[2],(JoinPoint)state[3]); }
}
