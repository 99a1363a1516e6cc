/*
 * Holds an instance query at state[0] and its join point at state[1]; run ignores its arguments
 * and calls AssociationInstanceDataPageQuery.runInTransaction with them.
 */
package com.zaldetra.arsys.rx.application.association.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociationInstanceDataPageQueryTransactionClosure extends AroundClosure {
    public AssociationInstanceDataPageQueryTransactionClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AssociationInstanceDataPageQuery.runInTransaction(
            (AssociationInstanceDataPageQuery) state[0], 
            (JoinPoint) state[1]
        );
    }
}
