/*
 * Closure that, when proceeded, continues the revert command's advice chain by passing its
 * captured command, UriInfo and join point to checkAccess.
 */
package com.zaldetra.arsys.rx.application.view.command;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckAccessClosure extends AroundClosure {

  public CheckAccessClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Reads only the captured state; the args passed to run are ignored.
    URI ret = RevertViewDefinitionCommand.checkAccess((RevertViewDefinitionCommand) state[0/* this */],
        (UriInfo) state[1/* uriInfo */], (JoinPoint) state[2/* thisJoinPoint */]);
    return ret;
  }
}
