/*
 * Lets the API tracer in delete_aroundBody22 proceed to the DELETE access-control step. run
 * unpacks the captured resource, bundleId, stringKey, locale and join point and calls
 * delete_aroundBody20. It returns null because that step yields no value.
 */
package com.zaldetra.arsys.rx.application.localization;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalizedStringsResource$AjcClosure21 extends AroundClosure {

    public LocalizedStringsResource$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        String arg0 = (String) state[1];
        String arg1 = (String) state[2];
        String arg2 = (String) state[3];
        LocalizedStringsResource arg3 = (LocalizedStringsResource) state[0];
        JoinPoint arg4 = (JoinPoint) state[4];
        LocalizedStringsResource.delete_aroundBody20(arg3, arg0, arg1, arg2, arg4);
        return null;
    }
}
