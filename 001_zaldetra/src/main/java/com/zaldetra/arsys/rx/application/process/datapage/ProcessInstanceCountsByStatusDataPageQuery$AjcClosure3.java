/*
 * Closure that execute_aroundBody4 passes to AccessControlAspect. run unpacks the stored query and
 * JoinPoint and proceeds into execute_aroundBody2, the transaction layer.
 */
package com.zaldetra.arsys.rx.application.process.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProcessInstanceCountsByStatusDataPageQuery$AjcClosure3
		extends AroundClosure {

	public ProcessInstanceCountsByStatusDataPageQuery$AjcClosure3(
			Object[] args) {
		super(args);

	}

	public Object run(Object[] newArgs) {
		Object[] state = this.state;
		return ProcessInstanceCountsByStatusDataPageQuery.execute_aroundBody2(
				(ProcessInstanceCountsByStatusDataPageQuery) state[0], (JoinPoint) state[1]);
	}

}
