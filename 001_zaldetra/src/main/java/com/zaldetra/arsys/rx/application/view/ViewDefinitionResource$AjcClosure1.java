/*
 * Wraps the arguments of a post request as an AspectJ around closure: its state array holds the
 * resource, AsyncResponse, UriInfo, ViewDefinition and join point in that order, and run casts
 * them back by position to call post_aroundBody0.
 */
package com.zaldetra.arsys.rx.application.view;

import com.zaldetra.arsys.rx.services.view.domain.ViewDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewDefinitionResource$AjcClosure1 extends AroundClosure
{
    public ViewDefinitionResource$AjcClosure1(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        return ViewDefinitionResource.post_aroundBody0((ViewDefinitionResource)state[0], (AsyncResponse)state[1], (UriInfo)state[2], (ViewDefinition)state[3], (JoinPoint)state[4]);
    }
}
