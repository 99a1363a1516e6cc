/*
 * Resumes a getInputParams call for around advice by passing its stored state to
 * getInputParams_aroundBody28.
 */
package com.zaldetra.arsys.rx.application.process;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetInputParamsClosure3 extends AroundClosure {
    public GetInputParamsClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads elements 0 to 2 only; any extra elements are ignored.
        return ProcessDefinitionResource.getInputParams_aroundBody28((ProcessDefinitionResource) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
