/*
 * Outermost closure, handed by execute to DesignCallAspect. run unpacks the stored query and
 * JoinPoint and proceeds into execute_aroundBody4.
 */
package com.zaldetra.arsys.rx.application.process.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProcessInstanceDataPageQuery$AjcClosure5 extends
		AroundClosure {

	public ProcessInstanceDataPageQuery$AjcClosure5(Object[] args) {
		super(args);

	}

	public Object run(Object[] newArgs) {
		Object[] state = this.state;
		return ProcessInstanceDataPageQuery.execute_aroundBody4((ProcessInstanceDataPageQuery) state[0],
				(JoinPoint) state[1]);
	}

}
