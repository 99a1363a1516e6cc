/*
 * An AspectJ around closure whose run ignores its args and calls
 * ProcessInstanceResource.get_aroundBody4 with the resource, two strings and join point held in
 * its state array, in that order.
 */
package com.zaldetra.arsys.rx.application.process;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProcessInstanceResource$AjcClosure5
        extends AroundClosure
{
    public ProcessInstanceResource$AjcClosure5(Object[] state) {
        super(state);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        return ProcessInstanceResource.get_aroundBody4((ProcessInstanceResource) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
