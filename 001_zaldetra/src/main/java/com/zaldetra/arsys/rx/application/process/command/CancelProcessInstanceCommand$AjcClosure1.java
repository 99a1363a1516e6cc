/*
 * An AspectJ around closure whose run ignores its args and calls
 * CancelProcessInstanceCommand.execute_aroundBody0 with the command, UriInfo and join point from
 * state slots 0, 1 and 2, making it the innermost step reached from the transaction advice.
 */
package com.zaldetra.arsys.rx.application.process.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelProcessInstanceCommand$AjcClosure1
        extends AroundClosure
{
    public CancelProcessInstanceCommand$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        return CancelProcessInstanceCommand.execute_aroundBody0((CancelProcessInstanceCommand) state[0], (UriInfo) state[1], (JoinPoint) state[2]);
    }
}
