/*
 * Keeps an argument array as an AspectJ around-closure whose run calls
 * RecordDefinitionResource.get_aroundBody0 with it and returns that result.
 */
package com.zaldetra.arsys.rx.application.record;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordDefinitionResource$AjcClosure1 extends AroundClosure {

	public RecordDefinitionResource$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		// Slot order is fixed: the resource instance first, JoinPoint last.
		Object[] state = this.state;
		return RecordDefinitionResource.get_aroundBody0((RecordDefinitionResource) state[0], (String) state[1],
				(String) state[2], (JoinPoint) state[3]);
	}
}
