/*
 * Around-advice closure that ignores its run arguments and calls
 * RuleDefinitionDataPageQuery.executeBody with the query from state slot 0 and the join point from
 * slot 1.
 */
package com.zaldetra.arsys.rx.application.rule.datapage;

import org.aspectj.lang.JoinPoint;

public class RuleDefinitionDataPageQueryBodyClosure extends org.aspectj.runtime.internal.AroundClosure {
    
    public RuleDefinitionDataPageQueryBodyClosure(Object[] state) {
        super(state);
    }
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        JoinPoint arg = (JoinPoint)state[1];
        return RuleDefinitionDataPageQuery.
                            executeBody((RuleDefinitionDataPageQuery)state[0],arg);
    }
}
