/*
 * Resumes a getOutputParams call for around advice by forwarding the stored resource, string and
 * join point to getOutputParams_aroundBody32.
 */
package com.zaldetra.arsys.rx.application.process;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetOutputParamsClosure1 extends AroundClosure {
    public GetOutputParamsClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The result is returned as is.
        return ProcessDefinitionResource.getOutputParams_aroundBody32((ProcessDefinitionResource) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
