/*
 * Holds the resource, three query strings and the join point in the AspectJ closure state, and run
 * replays them into the static get_aroundBody0 helper, returning its result.
 */
package com.zaldetra.arsys.rx.application.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original get body with the captured arguments.
public class SystemConfigurationResource$AjcClosure1 extends AroundClosure {

	public SystemConfigurationResource$AjcClosure1(Object[] args) {
		super(args);
	}

	/**
	 * The args parameter is ignored. Slots 0 to 4 must match the array given to the constructor,
	 * or a cast fails.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		SystemConfigurationResource target = (SystemConfigurationResource) state[0];
		String filter = (String) state[1];
		String fields = (String) state[2];
		String groupBy = (String) state[3];
		JoinPoint joinPoint = (JoinPoint) state[4];
		return SystemConfigurationResource.get_aroundBody0(target, filter, fields, groupBy, joinPoint);
	}
}
