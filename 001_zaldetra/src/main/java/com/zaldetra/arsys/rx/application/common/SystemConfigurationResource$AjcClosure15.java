/*
 * Captures the resource, an application name, an instance id, a config name, fields and the join
 * point. Run forwards them to get_aroundBody14 and returns its result unchanged.
 */
package com.zaldetra.arsys.rx.application.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original get body with the captured arguments.
public class SystemConfigurationResource$AjcClosure15 extends AroundClosure {

	public SystemConfigurationResource$AjcClosure15(Object[] args) {
		super(args);
	}

	/**
	 * Slot 3 carries the config name after the instance id in slot 2. The constructor array must
	 * follow this layout, or the casts fail.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		SystemConfigurationResource target = (SystemConfigurationResource) state[0];
		String applicationName = (String) state[1];
		String instanceId = (String) state[2];
		String configName = (String) state[3];
		String fields = (String) state[4];
		JoinPoint joinPoint = (JoinPoint) state[5];
		return SystemConfigurationResource.get_aroundBody14(target, applicationName, instanceId, configName, fields, joinPoint);
	}
}
