/*
 * Keeps an argument array as an AspectJ around-closure; run unpacks it into a call to
 * RecordDefinitionResource.put_aroundBody18 and always returns null.
 */
package com.zaldetra.arsys.rx.application.record;

import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.HttpHeaders;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordDefinitionResource$AjcClosure19 extends AroundClosure {

	public RecordDefinitionResource$AjcClosure19(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		// Slots run resource, AsyncResponse, String, RecordDefinition, HttpHeaders, JoinPoint; a
		// wrongly typed slot throws ClassCastException.
		Object[] state = this.state;
		RecordDefinitionResource.put_aroundBody18((RecordDefinitionResource) state[0], (AsyncResponse) state[1],
				(String) state[2], (RecordDefinition) state[3], (HttpHeaders) state[4], (JoinPoint) state[5]);
		// put_aroundBody18 yields nothing to pass back.
		return null;
	}
}
