package com.zaldetra.arsys.rx.application.group;

import com.zaldetra.arsys.rx.services.group.domain.Group;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupResource$AjcClosure13 extends AroundClosure {
    public GroupResource$AjcClosure13( Object[] args) {
        super( args);
    }

    public Object run( Object[] args) {
        Object[] state = this.state;
        GroupResource.put_aroundBody12((GroupResource) state[0], (UriInfo) state[1], (String) state[2], (Group) state[3], (JoinPoint) state[4]);
        return null;
    }
}
