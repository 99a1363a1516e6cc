/*
 * Defers a put call: the constructor keeps six arguments, and run casts each by position and hands
 * them to put_aroundBody8.
 */
package com.zaldetra.arsys.rx.application.rule;

import com.zaldetra.arsys.rx.services.rule.domain.RuleDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.HttpHeaders;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RuleDefinitionResource$AjcClosure9 extends AroundClosure {
	
    public RuleDefinitionResource$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// The casts assume this order: resource, response, String, definition, headers, join
		// point.
		RuleDefinitionResource.put_aroundBody8((RuleDefinitionResource) state[0], (AsyncResponse) state[1], (String) state[2], (RuleDefinition) state[3], (HttpHeaders) state[4], (JoinPoint) state[5]);
		// The body has no result, so null is returned.
		return null;
	}
}
