/*
 * Lets the API tracer in post_aroundBody14 proceed to the POST access-control step. run ignores
 * its argument and unpacks the captured state. It unboxes deleteExtraStrings from index 4 with
 * Conversions.booleanValue and takes the input map from index 5 and the join point from index 6,
 * then calls post_aroundBody12.
 */
package com.zaldetra.arsys.rx.application.localization;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocalizedStringsResource$AjcClosure13 extends AroundClosure {

    public LocalizedStringsResource$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object[] args2 = state;
        String arg0 = (String) args2[1];
        String arg1 = (String) args2[2];
        String arg2 = (String) args2[3];
        boolean arg3 = Conversions.booleanValue(args2[4]);
        LocalizedStringsResource arg4 = (LocalizedStringsResource) state[0];
        Map arg5 = (Map) state[5];
        JoinPoint arg6 = (JoinPoint) state[6];
        return LocalizedStringsResource.post_aroundBody12(arg4, arg0, arg1, arg2, arg3, arg5, arg6);
    }
}
