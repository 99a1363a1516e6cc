/*
 * Holds the resource, six request strings and the join point in state, and run casts them back in
 * that order to call traceWithBundle, so callers must build the array in exactly this order.
 */
package com.zaldetra.arsys.rx.application.license;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseUsageResource$AjcClosure15 extends AroundClosure {

    public LicenseUsageResource$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return LicenseUsageResource.traceWithBundle((LicenseUsageResource)state[0], (String)state[1], (String)state[2], (String)state[3], (String)state[4], (String)state[5], (String)state[6], (JoinPoint)state[7] );
    }
}
