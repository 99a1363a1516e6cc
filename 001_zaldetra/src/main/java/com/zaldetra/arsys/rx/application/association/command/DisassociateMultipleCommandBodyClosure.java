/*
 * Lets the transaction advice proceed into DisassociateMultipleCommand.executeBody, using the
 * state array given to the constructor.
 */
package com.zaldetra.arsys.rx.application.association.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DisassociateMultipleCommandBodyClosure extends AroundClosure {

  public DisassociateMultipleCommandBodyClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The args parameter is ignored; a state array in another order fails here with
    // ClassCastException.
    return DisassociateMultipleCommand.executeBody(((DisassociateMultipleCommand) state[0]),
        (UriInfo) state[1], (JoinPoint) state[2] );
  }
}
