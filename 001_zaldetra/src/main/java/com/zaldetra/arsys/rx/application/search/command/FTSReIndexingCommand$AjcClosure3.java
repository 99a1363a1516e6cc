/*
 * Lets the design-call monitor proceed into FTSReIndexingCommand.execute_aroundBody2, the
 * access-control layer, when its join point continues.
 */
package com.zaldetra.arsys.rx.application.search.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FTSReIndexingCommand$AjcClosure3 extends AroundClosure {

  public Object run(Object[] _AJ_args) {
    Object[] state = this.state;

    // Slots follow the order of the array built in execute(): command, UriInfo, join point.
    return FTSReIndexingCommand.execute_aroundBody2((FTSReIndexingCommand) state[0], (UriInfo) state[1], (JoinPoint) state[2]);
  }

  public FTSReIndexingCommand$AjcClosure3(Object[] state) {
    super(state);
  }
}
