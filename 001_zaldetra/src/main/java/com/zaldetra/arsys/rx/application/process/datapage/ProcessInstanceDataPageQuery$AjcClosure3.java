/*
 * Closure passed to AccessControlAspect by execute_aroundBody4. run unpacks the stored query and
 * JoinPoint and continues into execute_aroundBody2.
 */
package com.zaldetra.arsys.rx.application.process.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProcessInstanceDataPageQuery$AjcClosure3 extends
		AroundClosure {

	public ProcessInstanceDataPageQuery$AjcClosure3(Object[] args) {
		super(args);

	}

	public Object run(Object[] newArgs) {
		Object[] state = this.state;
		return ProcessInstanceDataPageQuery.execute_aroundBody2((ProcessInstanceDataPageQuery) state[0],
				(JoinPoint) state[1]);
	}

}
