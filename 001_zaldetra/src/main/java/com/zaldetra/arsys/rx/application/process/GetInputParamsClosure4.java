/*
 * Resumes a getInputParams call for around advice, returning getInputParams_aroundBody30's result
 * unchanged.
 */
package com.zaldetra.arsys.rx.application.process;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetInputParamsClosure4 extends AroundClosure {
    public GetInputParamsClosure4(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Element 0 is the resource, 1 the string argument, 2 the join point.
        return ProcessDefinitionResource.getInputParams_aroundBody30((ProcessDefinitionResource) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
