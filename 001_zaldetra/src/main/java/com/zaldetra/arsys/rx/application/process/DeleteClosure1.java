/*
 * Lets around advice resume a delete call: the constructor's array becomes the closure state, and
 * run unpacks it by position into delete_aroundBody40.
 */
package com.zaldetra.arsys.rx.application.process;

import javax.ws.rs.container.AsyncResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClosure1 extends AroundClosure {
    public DeleteClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ProcessDefinitionResource.delete_aroundBody40((ProcessDefinitionResource) state[0], (AsyncResponse) state[1], (String) state[2], (JoinPoint) state[3]);
        // Always yields null, whatever the delete body does.
        return null;
    }
}
