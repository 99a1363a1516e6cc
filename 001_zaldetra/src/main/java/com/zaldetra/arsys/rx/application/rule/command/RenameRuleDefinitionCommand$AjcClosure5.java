/*
 * Lets the design-call advice proceed into executeAuthorized with the command, UriInfo and join
 * point that execute packed.
 */
package com.zaldetra.arsys.rx.application.rule.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RenameRuleDefinitionCommand$AjcClosure5 extends AroundClosure {
	
    public RenameRuleDefinitionCommand$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Uses only the constructor's array, so run's args are ignored.
		return RenameRuleDefinitionCommand.executeAuthorized((RenameRuleDefinitionCommand) state[0], (UriInfo) state[1], (JoinPoint) state[2]);
	}
}
