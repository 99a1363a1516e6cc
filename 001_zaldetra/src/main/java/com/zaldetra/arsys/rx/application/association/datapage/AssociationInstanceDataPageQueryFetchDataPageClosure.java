/*
 * Holds an instance query at state[0] and its join point at state[1]; run ignores its arguments
 * and calls AssociationInstanceDataPageQuery.fetchDataPage with them.
 */
package com.zaldetra.arsys.rx.application.association.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociationInstanceDataPageQueryFetchDataPageClosure extends AroundClosure {
    public AssociationInstanceDataPageQueryFetchDataPageClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AssociationInstanceDataPageQuery.fetchDataPage(
            (AssociationInstanceDataPageQuery) state[0], 
            (JoinPoint) state[1]
        );
    }
}
