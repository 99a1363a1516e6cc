/*
 * Adapts executeCore to the AspectJ closure interface: run ignores its arguments and reads the
 * query from state slot 0 and the join point from slot 1, where executeWithTransaction stores
 * them.
 */
package com.zaldetra.arsys.rx.application.namedlist.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NamedListDataPageQueryCoreClosure extends AroundClosure{

	public NamedListDataPageQueryCoreClosure(Object[] state) {
		super(state);
	 
	}

	@Override
	public Object run(Object[] args) {
		Object state[] = this.state;
	        NamedListDataPageQuery namedListDataPageQuery = (NamedListDataPageQuery) state[0];
	        JoinPoint jp = (JoinPoint)state[1];
	        return NamedListDataPageQuery.executeCore(namedListDataPageQuery, jp);
	}

}
