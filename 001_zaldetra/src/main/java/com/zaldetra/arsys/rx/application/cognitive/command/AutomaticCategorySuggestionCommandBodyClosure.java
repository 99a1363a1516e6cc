/*
 * Innermost link of the chain: run is reached from inside the transaction aspect, ignores its args
 * and passes the stored command, UriInfo and join point to executeBody.
 */
package com.zaldetra.arsys.rx.application.cognitive.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutomaticCategorySuggestionCommandBodyClosure extends AroundClosure {

public AutomaticCategorySuggestionCommandBodyClosure(Object[] state) {
super(state);
}

public Object run(Object[] args) {
Object[] temp = (Object[])this.state;
return AutomaticCategorySuggestionCommand.executeBody((AutomaticCategorySuggestionCommand)temp[0],(UriInfo)temp[1],(JoinPoint)temp[2]);
}
}
