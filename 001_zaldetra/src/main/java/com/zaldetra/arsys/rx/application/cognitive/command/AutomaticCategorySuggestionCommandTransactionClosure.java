/*
 * Links the access control aspect to the transaction step: run ignores its args and passes the
 * stored command, UriInfo and join point to executeTransactionBody.
 */
package com.zaldetra.arsys.rx.application.cognitive.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutomaticCategorySuggestionCommandTransactionClosure extends AroundClosure {

public AutomaticCategorySuggestionCommandTransactionClosure(Object[] state) {
super(state);
}

public Object run(Object[] args) {
Object[] temp = (Object[])this.state;
return AutomaticCategorySuggestionCommand.executeTransactionBody((AutomaticCategorySuggestionCommand)temp[0],(UriInfo)temp[1],(JoinPoint)temp[2]);
}
}
