/*
 * Closure given to the transaction aspect; its run ignores its arguments and performs the actual
 * query with the stored query and join point.
 */
package com.zaldetra.arsys.rx.application.action.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExecuteQueryClosure
extends AroundClosure {
    public ExecuteQueryClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ActionTypeDataPageQuery.executeQuery((ActionTypeDataPageQuery)state[0], (JoinPoint)state[1]);
    }
}
