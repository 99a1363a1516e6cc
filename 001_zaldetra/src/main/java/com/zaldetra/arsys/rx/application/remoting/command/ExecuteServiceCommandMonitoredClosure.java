/*
 * AspectJ around closure whose run calls ExecuteServiceCommand.executeMonitored with the command,
 * UriInfo and join point held in its state.
 */
package com.zaldetra.arsys.rx.application.remoting.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class ExecuteServiceCommandMonitoredClosure extends AroundClosure {
  public ExecuteServiceCommandMonitoredClosure(final Object[] state) {
    super(state);
  }
  
  public Object run(final Object[] args) {
    // The args array is ignored; the state order must match the array built in
    // ExecuteServiceCommand.execute.
    return ExecuteServiceCommand.executeMonitored(((ExecuteServiceCommand)this.state[0]), ((UriInfo)this.state[1]), ((JoinPoint)this.state[2]));
  }
}
