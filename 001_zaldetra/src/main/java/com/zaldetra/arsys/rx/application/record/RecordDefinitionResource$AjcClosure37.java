/*
 * Keeps an argument array as an AspectJ around-closure whose run calls
 * RecordDefinitionResource.delete_aroundBody36 from it and returns null.
 */
package com.zaldetra.arsys.rx.application.record;

import javax.ws.rs.container.AsyncResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordDefinitionResource$AjcClosure37 extends AroundClosure {

	public RecordDefinitionResource$AjcClosure37(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		// Reads this.state, not run's args: resource, AsyncResponse, String, JoinPoint.
		Object[] state = this.state;
		RecordDefinitionResource.delete_aroundBody36((RecordDefinitionResource) state[0], (AsyncResponse) state[1],
				(String) state[2], (JoinPoint) state[3]);
		return null;
	}
}
