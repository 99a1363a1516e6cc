/*
 * An AspectJ around closure whose run ignores its args and calls
 * ActivateProcessInstanceCommand.execute_aroundBody0 with the command, UriInfo and join point from
 * state slots 0, 1 and 2; any other slot order fails the casts.
 */
package com.zaldetra.arsys.rx.application.process.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivateProcessInstanceCommand$AjcClosure1
        extends AroundClosure
{
    public ActivateProcessInstanceCommand$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        return ActivateProcessInstanceCommand.execute_aroundBody0((ActivateProcessInstanceCommand) state[0], (UriInfo) state[1], (JoinPoint) state[2]);
    }
}
