/*
 * Lets an aspect's proceed call run RoleResource.getUsers_aroundBody38 using the arguments saved
 * at construction.
 */
package com.zaldetra.arsys.rx.application.role;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RoleResource$AjcClosure39 extends AroundClosure {
  public RoleResource$AjcClosure39(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
	Object[] state = this.state;
    // Ignores args; the state order must be resource, UriInfo, two Strings, JoinPoint, or a cast
    // fails.
    return RoleResource.getUsers_aroundBody38((RoleResource)state[0], (UriInfo)state[1], (String)state[2], (String)state[3], (JoinPoint)state[4]);
  }
}
