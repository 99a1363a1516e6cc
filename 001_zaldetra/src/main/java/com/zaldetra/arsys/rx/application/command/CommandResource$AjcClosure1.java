/*
 * Around closure for the JSON command endpoint: run ignores its arguments and calls
 * CommandResource.postCommand with the five values captured in state, in the order post stores
 * them.
 */
package com.zaldetra.arsys.rx.application.command;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommandResource$AjcClosure1 extends AroundClosure {

    public CommandResource$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CommandResource.postCommand((CommandResource) state[0], (UriInfo) state[1], (HttpHeaders) state[2], (String) state[3], (JoinPoint) state[4]);
    }
}
