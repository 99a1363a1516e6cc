package com.zaldetra.arsys.rx.application.group;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupResource$AjcClosure19 extends AroundClosure {
    public GroupResource$AjcClosure19( Object[] args) {
        super( args);
    }

    public Object run( Object[] args) {
        Object[] state = this.state;
        return GroupResource.get_aroundBody18( (GroupResource) state[0], (UriInfo) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
