/*
 * Captures the resource, a qualification string, fields, a groupBy value and the join point. Run
 * forwards them to get_aroundBody4 and returns its result.
 */
package com.zaldetra.arsys.rx.application.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original get body with the captured arguments.
public class SystemConfigurationResource$AjcClosure5 extends AroundClosure {

	public SystemConfigurationResource$AjcClosure5(Object[] args) {
		super(args);
	}

	/**
	 * Slots are read by fixed index from the state given to the constructor, and the args
	 * parameter plays no part. A reordered array would raise a ClassCastException.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		SystemConfigurationResource target = (SystemConfigurationResource) state[0];
		String qualification = (String) state[1];
		String fields = (String) state[2];
		String groupBy = (String) state[3];
		JoinPoint joinPoint = (JoinPoint) state[4];
		return SystemConfigurationResource.get_aroundBody4(target, qualification, fields, groupBy, joinPoint);
	}
}
