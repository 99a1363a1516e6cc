package com.zaldetra.arsys.rx.application.functionalrole;

import com.zaldetra.arsys.rx.services.functionalrole.domain.FunctionalRole;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FunctionalRoleResource$AjcClosure13 extends AroundClosure {
    public FunctionalRoleResource$AjcClosure13(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FunctionalRoleResource.put_aroundBody12((FunctionalRoleResource) state[0], (UriInfo) state[1], (String) state[2],
                (String) state[3], (FunctionalRole) state[4], (JoinPoint) state[5]);
        return null;
    }
}
