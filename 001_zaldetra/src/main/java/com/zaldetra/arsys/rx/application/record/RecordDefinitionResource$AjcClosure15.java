/*
 * Holds an argument array as an AspectJ around-closure whose run hands the stored slots to
 * RecordDefinitionResource.post_aroundBody14 and returns its result.
 */
package com.zaldetra.arsys.rx.application.record;

import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordDefinitionResource$AjcClosure15 extends AroundClosure {

	public RecordDefinitionResource$AjcClosure15(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		// The run parameter is unused; state must hold the resource, AsyncResponse, UriInfo,
		// RecordDefinition and JoinPoint in that order, or a cast fails.
		Object[] state = this.state;
		return RecordDefinitionResource.post_aroundBody14((RecordDefinitionResource) state[0], (AsyncResponse) state[1],
				(UriInfo) state[2], (RecordDefinition) state[3], (JoinPoint) state[4]);
	}
}
