/*
 * Lets an around advice resume a captured call to AssociationDefinitionResource.put_aroundBody14
 * through run. The constructor's array becomes the state and must hold the resource,
 * AsyncResponse, String, AssociationDefinition, HttpHeaders and JoinPoint in that order.
 */
package com.zaldetra.arsys.rx.application.association;

import com.zaldetra.arsys.rx.services.association.domain.AssociationDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.HttpHeaders;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociationDefinitionResource$AjcClosure15 extends AroundClosure {
    public AssociationDefinitionResource$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args){
        Object[] state = this.state;
        AssociationDefinitionResource.put_aroundBody14(
                (AssociationDefinitionResource)state[0],
                (AsyncResponse)state[1],
                (String)state[2],
                (AssociationDefinition)state[3],
                (HttpHeaders)state[4],
                (JoinPoint)state[5]
        );
        // put_aroundBody14 gives no result, so the advice always gets null back.
        return null;
    }
}
