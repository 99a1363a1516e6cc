/*
 * Captures the resource, an application name, an instance id, a filter, fields and the join point.
 * Run hands them to the static get_aroundBody12 helper and returns its result unchanged.
 */
package com.zaldetra.arsys.rx.application.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original get body with the captured arguments.
public class SystemConfigurationResource$AjcClosure13 extends AroundClosure {

	public SystemConfigurationResource$AjcClosure13(Object[] args) {
		super(args);
	}

	/**
	 * Reads six slots from the state set at construction rather than from args. Index 5 must hold
	 * the join point.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		SystemConfigurationResource target = (SystemConfigurationResource) state[0];
		String applicationName = (String) state[1];
		String instanceId = (String) state[2];
		String filter = (String) state[3];
		String fields = (String) state[4];
		JoinPoint joinPoint = (JoinPoint) state[5];
		return SystemConfigurationResource.get_aroundBody12(target, applicationName, instanceId, filter, fields, joinPoint);
	}
}
