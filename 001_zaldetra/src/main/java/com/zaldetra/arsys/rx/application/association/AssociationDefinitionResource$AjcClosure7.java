/*
 * Resumes a captured AssociationDefinitionResource.post_aroundBody6 call for an around advice and
 * returns its result; state holds the resource, AsyncResponse, UriInfo, AssociationDefinition and
 * JoinPoint in that order.
 */
package com.zaldetra.arsys.rx.application.association;

import com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociationDefinitionResource$AjcClosure7 extends AroundClosure {
    public AssociationDefinitionResource$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args){
        // The args given to run are ignored; the call is rebuilt only from the state captured at
        // construction.
        Object[] state = this.state;
        return AssociationDefinitionResource.post_aroundBody6((AssociationDefinitionResource)state[0], (AsyncResponse)state[1], (UriInfo)state[2], (AssociationDefinition)state[3], (JoinPoint)state[4]);
    }

}
