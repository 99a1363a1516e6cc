/*
 * Resumes a captured AssociationDefinitionResource.delete_aroundBody24 call for an around advice;
 * state holds the resource, AsyncResponse, String and JoinPoint in that order.
 */
package com.zaldetra.arsys.rx.application.association;

import javax.ws.rs.container.AsyncResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociationDefinitionResource$AjcClosure25 extends AroundClosure{
    public AssociationDefinitionResource$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AssociationDefinitionResource.delete_aroundBody24((AssociationDefinitionResource)state[0], (AsyncResponse)state[1], (String)state[2], (JoinPoint)state[3]);
        // delete_aroundBody24 has no result, so run hands null back to the advice.
        return null;
    }
}
