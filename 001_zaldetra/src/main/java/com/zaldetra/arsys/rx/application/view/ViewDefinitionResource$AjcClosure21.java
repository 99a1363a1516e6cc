/*
 * Lets around-advice resume the put body of ViewDefinitionResource: the constructor stores the
 * argument array, and run unpacks that array and ignores its own parameter.
 */
package com.zaldetra.arsys.rx.application.view;

import com.zaldetra.arsys.rx.services.view.domain.ViewDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.HttpHeaders;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewDefinitionResource$AjcClosure21 extends AroundClosure
{
    
    public Object run(Object[] os)
    {
        Object[] state = this.state;
        // The slots must come in the order the caller built them: resource, response, string,
        // definition, headers, join point. A mismatch fails with a ClassCastException.
        ViewDefinitionResource.put_aroundBody20((ViewDefinitionResource)state[0], (AsyncResponse)state[1], (String)state[2], (ViewDefinition)state[3], (HttpHeaders)state[4], (JoinPoint)state[5]);
        return null;
    }

    public ViewDefinitionResource$AjcClosure21(Object[] args)
    {
        super(args);
    }
}
