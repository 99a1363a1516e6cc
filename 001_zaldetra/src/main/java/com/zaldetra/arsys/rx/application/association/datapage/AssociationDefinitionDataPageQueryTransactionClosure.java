/*
 * Holds a definition query at state[0] and its join point at state[1]; run ignores its arguments
 * and calls AssociationDefinitionDataPageQuery.runInTransaction with them.
 */
package com.zaldetra.arsys.rx.application.association.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociationDefinitionDataPageQueryTransactionClosure extends AroundClosure {
    public AssociationDefinitionDataPageQueryTransactionClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AssociationDefinitionDataPageQuery.runInTransaction(
            (AssociationDefinitionDataPageQuery) state[0], 
            (JoinPoint) state[1]
        );
    }
}
