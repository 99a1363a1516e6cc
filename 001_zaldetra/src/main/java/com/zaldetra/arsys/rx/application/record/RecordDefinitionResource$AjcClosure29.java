/*
 * Holds an argument array as an AspectJ around-closure; run feeds its seven slots to
 * RecordDefinitionResource.convertfieldtype_aroundBody28 and returns null.
 */
package com.zaldetra.arsys.rx.application.record;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.HttpHeaders;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordDefinitionResource$AjcClosure29 extends AroundClosure {

	public RecordDefinitionResource$AjcClosure29(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		// Reads this.state, not run's args; order is resource, AsyncResponse, String, Integer,
		// String, HttpHeaders, JoinPoint.
		Object[] state = this.state;
		RecordDefinitionResource.convertfieldtype_aroundBody28((RecordDefinitionResource) state[0],
				(AsyncResponse) state[1], (String) state[2], (Integer) state[3], (String) state[4],
				(HttpHeaders) state[5], (JoinPoint) state[6]);
		return null;
	}
}
