/*
 * Lets an aspect's proceed call run RoleResource.put_aroundBody22 using the arguments saved at
 * construction.
 */
package com.zaldetra.arsys.rx.application.role;

import com.zaldetra.arsys.rx.services.role.domain.Role;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RoleResource$AjcClosure23 extends AroundClosure {
  public RoleResource$AjcClosure23(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
	Object[] state = this.state;
    // Ignores args; the state must be resource, UriInfo, two Strings, a Role, then the JoinPoint,
    // or a cast fails.
    return RoleResource.put_aroundBody22((RoleResource)state[0], (UriInfo)state[1], (String)state[2], (String)state[3], (Role)state[4], (JoinPoint)state[5]);
  }
}
