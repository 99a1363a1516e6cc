/*
 * Wraps a pending delete call on GroupResource as an AspectJ around closure. Run replays that call
 * from the saved state array and always returns null to the advice.
 */
package com.zaldetra.arsys.rx.application.group;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupResource$AjcClosure29 extends AroundClosure {

    public GroupResource$AjcClosure29( Object[] args) {
        super( args);
    }

    public Object run( Object[] args) {
        Object[] state = this.state;
        // The state is set by the constructor: the resource at index 0, the UriInfo at index 1,
        // the String at index 2 and the join point at index 3.
        GroupResource.delete_aroundBody28((GroupResource) state[0], (UriInfo) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
