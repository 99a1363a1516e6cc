/*
 * Closure given to the access-control aspect; its run ignores its arguments and calls
 * executeInTransaction with the stored query and join point.
 */
package com.zaldetra.arsys.rx.application.action.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExecuteInTransactionClosure
extends AroundClosure {
    public ExecuteInTransactionClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ActionTypeDataPageQuery.executeInTransaction((ActionTypeDataPageQuery)state[0], (JoinPoint)state[1]);
    }
}
