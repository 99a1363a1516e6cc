/*
 * Lets the access-control advice proceed into executeInTransaction with the command, UriInfo and
 * join point captured at construction.
 */
package com.zaldetra.arsys.rx.application.rule.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RenameRuleDefinitionCommand$AjcClosure3 extends AroundClosure {
	
    public RenameRuleDefinitionCommand$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Uses only the constructor's array, so run's args are ignored.
		return RenameRuleDefinitionCommand.executeInTransaction((RenameRuleDefinitionCommand) state[0], (UriInfo) state[1], (JoinPoint) state[2]);
	}
}
