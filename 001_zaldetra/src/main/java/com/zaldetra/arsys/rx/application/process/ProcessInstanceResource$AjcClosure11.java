package com.zaldetra.arsys.rx.application.process;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProcessInstanceResource$AjcClosure11
        extends AroundClosure
{
    public ProcessInstanceResource$AjcClosure11(Object[] state) {
        super(state);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        return ProcessInstanceResource.getProcessOutput_aroundBody10((ProcessInstanceResource) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
