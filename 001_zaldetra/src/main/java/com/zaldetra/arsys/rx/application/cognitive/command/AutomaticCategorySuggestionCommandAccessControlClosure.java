/*
 * Links the design call aspect to the access control step: run ignores its args and passes the
 * command, UriInfo and join point stored at construction, in that order, to
 * executeAccessControlBody.
 */
package com.zaldetra.arsys.rx.application.cognitive.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutomaticCategorySuggestionCommandAccessControlClosure extends AroundClosure {

public AutomaticCategorySuggestionCommandAccessControlClosure(Object[] state) {
super(state);
}

public Object run(Object[] args) {
Object[] temp = (Object[])this.state;
return AutomaticCategorySuggestionCommand.executeAccessControlBody((AutomaticCategorySuggestionCommand)temp[0],(UriInfo)temp[1],(JoinPoint)temp[2]);
}
}
