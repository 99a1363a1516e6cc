/*
 * Packs the arguments of a FunctionalRoleResource get call into an AspectJ around closure, so
 * advice can later run get_aroundBody16 and return its result.
 */
package com.zaldetra.arsys.rx.application.functionalrole;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FunctionalRoleResource$AjcClosure17 extends AroundClosure {
    public FunctionalRoleResource$AjcClosure17(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args; every input comes from the saved state array.
        return FunctionalRoleResource.get_aroundBody16((FunctionalRoleResource) state[0], (UriInfo) state[1],
                (String) state[2], (String) state[3], (JoinPoint) state[4]);
    }
}
