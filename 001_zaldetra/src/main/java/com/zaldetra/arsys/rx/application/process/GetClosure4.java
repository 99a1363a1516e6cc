/*
 * Resumes a get call for around advice, returning get_aroundBody22's result.
 */
package com.zaldetra.arsys.rx.application.process;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetClosure4 extends AroundClosure {
    public GetClosure4(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // A shorter or reordered state array fails here with a runtime exception.
        return ProcessDefinitionResource.get_aroundBody22((ProcessDefinitionResource) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
