/*
 * Carries the captured arguments of a delete call so advice can run delete_aroundBody30 later.
 */
package com.zaldetra.arsys.rx.application.rule;

import javax.ws.rs.container.AsyncResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RuleDefinitionResource$AjcClosure31 extends AroundClosure {
	
    public RuleDefinitionResource$AjcClosure31(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		RuleDefinitionResource.delete_aroundBody30((RuleDefinitionResource) state[0], (AsyncResponse) state[1], (String) state[2], (JoinPoint) state[3]);
		// The body returns nothing, so run returns null to whichever advice proceeds with this
		// closure.
		return null;
	}
}
