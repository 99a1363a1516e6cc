/*
 * Lets around advice proceed into GroupDataPageQuery.monitorAccess. It rebuilds that call from the
 * saved state: the query at index 0 and its join point at index 1.
 */
package com.zaldetra.arsys.rx.application.group.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDataPageQuery$AjcClosure5 extends AroundClosure {
    public GroupDataPageQuery$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
    	Object[] state = this.state;
    	return GroupDataPageQuery.monitorAccess((GroupDataPageQuery) state[0], (JoinPoint) state[1]);    
    }
}
