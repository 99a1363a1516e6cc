/*
 * Closure that, when run, takes the query and join point from state slots 0 and 1 and passes them
 * to executeInTransaction, returning its data page; the run arguments are ignored.
 */
package com.zaldetra.arsys.rx.application.namedlist.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TransactionClosure extends AroundClosure {

	public TransactionClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		NamedListDefinitionNamesDataPageQuery obj = (NamedListDefinitionNamesDataPageQuery) state[0];
		JoinPoint joinPoint = (JoinPoint) state[1];
		Object ret = NamedListDefinitionNamesDataPageQuery.executeInTransaction(obj, joinPoint);
		return ret;
	}

}
