/*
 * Captures the resource, an asynchronous JAX-RS response, a profile tag, a SystemConfiguration
 * body and the join point. Run passes them to put_aroundBody36.
 */
package com.zaldetra.arsys.rx.application.common;

import com.zaldetra.arsys.rx.services.common.SystemConfiguration;

import javax.ws.rs.container.AsyncResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original put body with the captured arguments.
public class SystemConfigurationResource$AjcClosure37 extends AroundClosure {

	public SystemConfigurationResource$AjcClosure37(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		SystemConfigurationResource target = (SystemConfigurationResource) state[0];
		AsyncResponse res = (AsyncResponse) state[1];
		String profileTag = (String) state[2];
		SystemConfiguration storeBody = (SystemConfiguration) state[3];
		JoinPoint joinPoint = (JoinPoint) state[4];
		// The helper's outcome is not returned, so run always gives back null to the advice that
		// proceeds.
		SystemConfigurationResource.put_aroundBody36(target, res, profileTag, storeBody, joinPoint);
		return null;
	}
}
