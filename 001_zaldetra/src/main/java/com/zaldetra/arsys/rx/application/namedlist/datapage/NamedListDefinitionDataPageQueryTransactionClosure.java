/*
 * Bridges access control to the transaction layer: run ignores its arguments, reads the definition
 * query and the join point from state slots 0 and 1, in the order executeWithAccessControl stores
 * them, and calls executeWithTransaction.
 */
package com.zaldetra.arsys.rx.application.namedlist.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NamedListDefinitionDataPageQueryTransactionClosure extends AroundClosure{

	public NamedListDefinitionDataPageQueryTransactionClosure(Object[] state) {
		super(state);
	 
	}

	@Override
	public Object run(Object[] args) {
		Object state[] = this.state;
	        NamedListDefinitionDataPageQuery namedListDefinitionDataPageQuery = (NamedListDefinitionDataPageQuery) state[0];
	        JoinPoint jp = (JoinPoint)state[1];
	        return NamedListDefinitionDataPageQuery.executeWithTransaction(namedListDefinitionDataPageQuery, jp);
	}

}
