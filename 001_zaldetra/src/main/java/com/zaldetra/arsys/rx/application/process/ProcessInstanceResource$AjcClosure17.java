package com.zaldetra.arsys.rx.application.process;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProcessInstanceResource$AjcClosure17
        extends AroundClosure
{
    public ProcessInstanceResource$AjcClosure17(Object[] state) {
        super(state);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        return ProcessInstanceResource.get_aroundBody16((ProcessInstanceResource) state[0], (UriInfo) state[1], (String) state[2], (String) state[3], (String) state[4], (JoinPoint) state[5]);
    }
}
