/*
 * Holds the arguments of a post call so advice can invoke post_aroundBody18 later through run.
 */
package com.zaldetra.arsys.rx.application.rule;

import com.zaldetra.arsys.rx.services.rule.domain.RuleDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RuleDefinitionResource$AjcClosure19 extends AroundClosure {
	
    public RuleDefinitionResource$AjcClosure19(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots follow the order of the array given to the constructor: resource, response,
		// UriInfo, definition, join point. A different order fails with ClassCastException.
		return RuleDefinitionResource.post_aroundBody18((RuleDefinitionResource) state[0], (AsyncResponse) state[1], (UriInfo) state[2], (RuleDefinition) state[3], (JoinPoint) state[4]);
	}
}
