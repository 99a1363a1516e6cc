/*
 * Lets the design-call layer proceed into access control: run ignores its arguments, takes the
 * definition query from state slot 0 and the join point from slot 1, where execute packs them, and
 * calls executeWithAccessControl.
 */
package com.zaldetra.arsys.rx.application.namedlist.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NamedListDefinitionDataPageQueryAccessControlClosure extends AroundClosure{

	public NamedListDefinitionDataPageQueryAccessControlClosure(Object[] state) {
		super(state);
	 
	}

	@Override
	public Object run(Object[] args) {
		Object state[] = this.state;
	        NamedListDefinitionDataPageQuery namedListDefinitionDataPageQuery = (NamedListDefinitionDataPageQuery) state[0];
	        JoinPoint jp = (JoinPoint)state[1];
	        return NamedListDefinitionDataPageQuery.executeWithAccessControl(namedListDefinitionDataPageQuery, jp);
	}

}
