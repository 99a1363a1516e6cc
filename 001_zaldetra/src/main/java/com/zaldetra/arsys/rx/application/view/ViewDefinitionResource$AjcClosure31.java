/*
 * Lets around-advice resume a second delete body of ViewDefinitionResource, with the same
 * four-slot state as the other delete closure: resource, response, string, join point.
 */
package com.zaldetra.arsys.rx.application.view;

import javax.ws.rs.container.AsyncResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewDefinitionResource$AjcClosure31 extends AroundClosure
{
    
    public Object run(Object[] os)
    {
        Object[] state = this.state;
        ViewDefinitionResource.delete_aroundBody30((ViewDefinitionResource)state[0], (AsyncResponse)state[1], (String)state[2], (JoinPoint)state[3]);
        // The advice always gets null back.
        return null;
    }

    public ViewDefinitionResource$AjcClosure31(Object[] args)
    {
        super(args);
    }
}
