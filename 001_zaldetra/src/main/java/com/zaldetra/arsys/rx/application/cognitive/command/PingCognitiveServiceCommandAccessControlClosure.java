/*
 * Wraps the ping command's access control step as an AspectJ around closure, so proceeding runs
 * executeAccessControlBody on the captured state.
 */
package com.zaldetra.arsys.rx.application.cognitive.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PingCognitiveServiceCommandAccessControlClosure extends AroundClosure {

public PingCognitiveServiceCommandAccessControlClosure(Object[] state) {
super(state);
}

public Object run(Object[] args) {
// The state indexes must match the array order built in execute.
Object[] temp = (Object[])this.state;
return PingCognitiveServiceCommand.executeAccessControlBody((PingCognitiveServiceCommand)temp[0],(UriInfo)temp[1],(JoinPoint)temp[2]);
}
}
