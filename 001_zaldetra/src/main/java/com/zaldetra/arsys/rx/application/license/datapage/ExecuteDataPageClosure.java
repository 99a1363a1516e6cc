/*
 * Carries a license data page query and its join point so the transaction manager's advice can
 * finish the chain by calling executeDataPage.
 */
package com.zaldetra.arsys.rx.application.license.datapage;

import com.zaldetra.arsys.rx.services.common.DataPage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExecuteDataPageClosure extends AroundClosure
{
	public ExecuteDataPageClosure(Object[] args)
	{
		super(args);
	}
	public Object run(Object[] args)
	{
		Object[] state = this.state;
		DataPage ret = LicenseDataPageQuery.executeDataPage((LicenseDataPageQuery) state[0], (JoinPoint) state[1]);
		return ret;
	}
}
