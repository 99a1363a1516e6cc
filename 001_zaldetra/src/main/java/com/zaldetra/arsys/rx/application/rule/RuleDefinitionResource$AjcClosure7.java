/*
 * Lets advice call get_aroundBody6 later with the resource, a String argument and the join point
 * held at construction.
 */
package com.zaldetra.arsys.rx.application.rule;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RuleDefinitionResource$AjcClosure7 extends AroundClosure {
	
    public RuleDefinitionResource$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Reads this.state, not the args parameter, so arguments passed to run have no effect.
		return RuleDefinitionResource.get_aroundBody6((RuleDefinitionResource) state[0], (String) state[1], (JoinPoint) state[2]);
	}
}
