package com.zaldetra.arsys.rx.application.group;

import com.zaldetra.arsys.rx.services.group.domain.Group;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupResource$AjcClosure1 extends AroundClosure {
    public GroupResource$AjcClosure1( Object[] args) {
        super( args);
    }

    public Object run( Object[] args) {
        Object[] state = this.state;
        return GroupResource.post_aroundBody0( (GroupResource) state[0], (UriInfo) state[1], (Group) state[2], (JoinPoint) state[3]);
    }
}
