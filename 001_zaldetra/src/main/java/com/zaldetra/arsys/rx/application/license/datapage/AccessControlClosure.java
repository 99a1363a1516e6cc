/*
 * Carries a license data page query and its join point so the design-call advice can proceed into
 * executeWithAccessControl, the access-controlled step.
 */
package com.zaldetra.arsys.rx.application.license.datapage;

import com.zaldetra.arsys.rx.services.common.DataPage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccessControlClosure extends AroundClosure
{
	public AccessControlClosure(Object[] args)
	{
		super(args);
	}
	public Object run(Object[] args)
	{
		Object[] state = this.state;
		DataPage ret = LicenseDataPageQuery.executeWithAccessControl((LicenseDataPageQuery) state[0], (JoinPoint) state[1]);
		return ret;
	}
}
