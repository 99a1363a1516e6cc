/*
 * Lets around-advice resume a get body of ViewDefinitionResource from the stored array, whose
 * slots hold the resource, three strings and the join point, and returns the body's result.
 */
package com.zaldetra.arsys.rx.application.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewDefinitionResource$AjcClosure9 extends AroundClosure
{
    
    public Object run(Object[] os)
    {
        Object[] state = this.state;
        return ViewDefinitionResource.get_aroundBody8((ViewDefinitionResource)state[0], (String)state[1], (String)state[2], (String)state[3], (JoinPoint)state[4]);
    }

    public ViewDefinitionResource$AjcClosure9(Object[] args)
    {
        super(args);
    }
}
