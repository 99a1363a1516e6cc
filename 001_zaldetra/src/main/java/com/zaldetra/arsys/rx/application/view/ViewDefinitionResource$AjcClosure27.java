/*
 * Lets around-advice resume a delete body of ViewDefinitionResource, reading the resource,
 * response, string and join point from the stored array rather than from run's parameter.
 */
package com.zaldetra.arsys.rx.application.view;

import javax.ws.rs.container.AsyncResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewDefinitionResource$AjcClosure27 extends AroundClosure
{
    
    public Object run(Object[] os)
    {
        Object[] state = this.state;
        ViewDefinitionResource.delete_aroundBody26((ViewDefinitionResource)state[0], (AsyncResponse)state[1], (String)state[2], (JoinPoint)state[3]);
        // The advice always gets null back.
        return null;
    }

    public ViewDefinitionResource$AjcClosure27(Object[] args)
    {
        super(args);
    }
}
