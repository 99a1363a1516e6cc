/*
 * Lets around advice resume a get call, handing back whatever get_aroundBody16 returns.
 */
package com.zaldetra.arsys.rx.application.process;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetClosure1 extends AroundClosure {
    public GetClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order must be resource, string, string, join point, or the casts fail.
        return ProcessDefinitionResource.get_aroundBody16((ProcessDefinitionResource) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
