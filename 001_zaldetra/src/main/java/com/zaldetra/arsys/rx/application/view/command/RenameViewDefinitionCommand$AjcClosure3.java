/*
 * Lets around-advice resume execute_aroundBody2 of RenameViewDefinitionCommand, so proceeding from
 * the access-control advice enters the transaction layer.
 */
package com.zaldetra.arsys.rx.application.view.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RenameViewDefinitionCommand$AjcClosure3 extends AroundClosure
{
    
    public Object run(Object[] os)
    {
        Object[] state = this.state;
        // The slots hold the command, the URI info and the join point, in that order.
        return RenameViewDefinitionCommand.execute_aroundBody2((RenameViewDefinitionCommand)state[0], (UriInfo)state[1], (JoinPoint)state[2]);
    }

    public RenameViewDefinitionCommand$AjcClosure3(Object[] args)
    {
        super(args);
    }
}
