/*
 * Captures the resource, one application name and the join point, so that run can call
 * get_aroundBody24 with them and pass back its result.
 */
package com.zaldetra.arsys.rx.application.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original get body with the captured arguments.
public class SystemConfigurationResource$AjcClosure25 extends AroundClosure {

	public SystemConfigurationResource$AjcClosure25(Object[] args) {
		super(args);
	}

	/**
	 * Only the three state slots are read. The args array passed to run is left unused.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		SystemConfigurationResource target = (SystemConfigurationResource) state[0];
		String applicationName = (String) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		return SystemConfigurationResource.get_aroundBody24(target, applicationName, joinPoint);
	}
}
