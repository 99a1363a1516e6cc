/*
 * Packs the arguments of a FunctionalRoleResource delete call into an AspectJ around closure that
 * advice can run later.
 */
package com.zaldetra.arsys.rx.application.functionalrole;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FunctionalRoleResource$AjcClosure29 extends AroundClosure {
    public FunctionalRoleResource$AjcClosure29(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FunctionalRoleResource.delete_aroundBody28((FunctionalRoleResource) state[0], (UriInfo) state[1],
                (String) state[2], (String) state[3], (JoinPoint) state[4]);
        // Returns null because delete_aroundBody28 returns nothing, yet run must return an Object.
        return null;
    }
}
