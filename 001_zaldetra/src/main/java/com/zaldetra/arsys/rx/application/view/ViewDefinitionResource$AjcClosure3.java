/*
 * Lets around-advice resume the post body of ViewDefinitionResource using the array given to the
 * constructor; run's own parameter is unused.
 */
package com.zaldetra.arsys.rx.application.view;

import com.zaldetra.arsys.rx.services.view.domain.ViewDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewDefinitionResource$AjcClosure3 extends AroundClosure
{
    
    public Object run(Object[] os)
    {
        Object[] state = this.state;
        // Unlike the put and delete closures, this one passes the body's result back to the
        // advice.
        return ViewDefinitionResource.post_aroundBody2((ViewDefinitionResource)state[0], (AsyncResponse)state[1], (UriInfo)state[2], (ViewDefinition)state[3], (JoinPoint)state[4]);
    }

    public ViewDefinitionResource$AjcClosure3(Object[] args)
    {
        super(args);
    }
}
