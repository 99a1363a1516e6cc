/*
 * Lets an aspect's proceed call run RoleResource.post_aroundBody8 using the arguments saved at
 * construction.
 */
package com.zaldetra.arsys.rx.application.role;

import com.zaldetra.arsys.rx.services.role.domain.Role;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RoleResource$AjcClosure9 extends AroundClosure {
  public RoleResource$AjcClosure9(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
	Object[] state = this.state;
    // Ignores args; the state must be resource, UriInfo, Role, JoinPoint in that order, or a cast
    // fails.
    return RoleResource.post_aroundBody8((RoleResource)state[0], (UriInfo)state[1], (Role)state[2], (JoinPoint)state[3]);
  }
}
