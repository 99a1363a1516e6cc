/*
 * Closure that execute_aroundBody4 hands to AccessControlAspect. run takes the query and JoinPoint
 * stored in its state array and continues into execute_aroundBody2, the transaction layer.
 */
package com.zaldetra.arsys.rx.application.process.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProcessDefinitionErrorDescriptorDataPageQuery$AjcClosure3
		extends AroundClosure {

	public ProcessDefinitionErrorDescriptorDataPageQuery$AjcClosure3(
			Object[] args) {
		super(args);

	}

	public Object run(Object[] newArgs) {
		Object[] state = this.state;
		return ProcessDefinitionErrorDescriptorDataPageQuery.execute_aroundBody2(
				(ProcessDefinitionErrorDescriptorDataPageQuery) state[0], (JoinPoint) state[1]);
	}

}
