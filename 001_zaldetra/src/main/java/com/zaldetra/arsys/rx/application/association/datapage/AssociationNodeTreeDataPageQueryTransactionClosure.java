/*
 * Holds a node tree query at state[0] and its join point at state[1]; run ignores its arguments
 * and calls AssociationNodeTreeDataPageQuery.runInTransaction with them.
 */
package com.zaldetra.arsys.rx.application.association.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociationNodeTreeDataPageQueryTransactionClosure extends AroundClosure {
    public AssociationNodeTreeDataPageQueryTransactionClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AssociationNodeTreeDataPageQuery.runInTransaction(
            (AssociationNodeTreeDataPageQuery) state[0], 
            (JoinPoint) state[1]
        );
    }
}
