/*
 * Captures the resource, a config name, an instance id, fields and the join point. Run calls
 * get_aroundBody6 with them in that order.
 */
package com.zaldetra.arsys.rx.application.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original get body with the captured arguments.
public class SystemConfigurationResource$AjcClosure7 extends AroundClosure {

	public SystemConfigurationResource$AjcClosure7(Object[] args) {
		super(args);
	}

	/**
	 * Here the config name sits in slot 1, before the instance id in slot 2. This is the reverse
	 * of the layout read in SystemConfigurationResource$AjcClosure15.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		SystemConfigurationResource target = (SystemConfigurationResource) state[0];
		String configName = (String) state[1];
		String instanceId = (String) state[2];
		String fields = (String) state[3];
		JoinPoint joinPoint = (JoinPoint) state[4];
		return SystemConfigurationResource.get_aroundBody6(target, configName, instanceId, fields, joinPoint);
	}
}
