/*
 * Resumes a captured AssociationDefinitionResource.get_aroundBody22 call for an around advice and
 * returns its result; the constructor array must hold the resource, a String and the JoinPoint, in
 * that order.
 */
package com.zaldetra.arsys.rx.application.association;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociationDefinitionResource$AjcClosure23 extends AroundClosure {
    public AssociationDefinitionResource$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args){
        Object[] state = this.state;
        return AssociationDefinitionResource.get_aroundBody22((AssociationDefinitionResource)state[0], (String)state[1], (JoinPoint)state[2]);
    }
}
