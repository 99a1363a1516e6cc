package com.zaldetra.arsys.rx.application.functionalrole;

import com.zaldetra.arsys.rx.services.functionalrole.domain.FunctionalRole;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FunctionalRoleResource$AjcClosure1 extends AroundClosure {
    public FunctionalRoleResource$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return FunctionalRoleResource.post_aroundBody0((FunctionalRoleResource) state[0], (UriInfo) state[1],
                (FunctionalRole) state[2], (JoinPoint) state[3]);
    }
}
