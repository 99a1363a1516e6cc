/*
 * Lets the transaction advice in get_aroundBody2 proceed into the GET body. run ignores its own
 * argument and unpacks the state captured at construction: the resource at index 0, then uriInfo,
 * bundleId and locale, with the join point last. It then calls get_aroundBody0.
 */
package com.zaldetra.arsys.rx.application.localization;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalizedStringsResource$AjcClosure1 extends AroundClosure {

    public LocalizedStringsResource$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UriInfo arg0 = (UriInfo) state[1];
        String arg1 = (String) state[2];
        String arg2 = (String) state[3];
        LocalizedStringsResource arg3 = (LocalizedStringsResource) state[0];
        JoinPoint arg4 = (JoinPoint) state[4];
        return LocalizedStringsResource.get_aroundBody0(arg3, arg0, arg1, arg2, arg4);
    }
}
