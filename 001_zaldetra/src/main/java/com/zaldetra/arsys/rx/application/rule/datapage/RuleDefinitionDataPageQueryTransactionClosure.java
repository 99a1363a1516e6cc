/*
 * Around-advice closure that executeWithAccessControl passes to AccessControlAspect. It ignores
 * its run arguments and calls RuleDefinitionDataPageQuery.executeWithTransaction with the query
 * from state slot 0 and the join point from slot 1.
 */
package com.zaldetra.arsys.rx.application.rule.datapage;

import org.aspectj.lang.JoinPoint;

public class RuleDefinitionDataPageQueryTransactionClosure extends org.aspectj.runtime.internal.AroundClosure {
    
    public RuleDefinitionDataPageQueryTransactionClosure(Object[] state) {
        super(state);
    }
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        JoinPoint arg = (JoinPoint)state[1];
        return RuleDefinitionDataPageQuery.
                            executeWithTransaction((RuleDefinitionDataPageQuery)state[0],arg);
    }
}
