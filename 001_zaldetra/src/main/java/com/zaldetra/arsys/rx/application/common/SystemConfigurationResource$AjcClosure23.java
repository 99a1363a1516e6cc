/*
 * Captures the resource, a list of application names and the join point. Run forwards them to
 * get_aroundBody22 and returns whatever it yields.
 */
package com.zaldetra.arsys.rx.application.common;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original get body with the captured arguments.
public class SystemConfigurationResource$AjcClosure23 extends AroundClosure {

	public SystemConfigurationResource$AjcClosure23(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		SystemConfigurationResource target = (SystemConfigurationResource) state[0];
		// The list is cast as a raw List, so its element type is not checked here.
		List applicationNames = (List) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		return SystemConfigurationResource.get_aroundBody22(target, applicationNames, joinPoint);
	}
}
