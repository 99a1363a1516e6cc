/*
 * Packs the resource, five request strings and the join point into the closure's state array, and
 * run casts them back in that order to call getWithoutBundleDelegate, ignoring its own args
 * parameter.
 */
package com.zaldetra.arsys.rx.application.license;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LicenseUsageResource$AjcClosure1 extends AroundClosure {

    public LicenseUsageResource$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return LicenseUsageResource.getWithoutBundleDelegate((LicenseUsageResource)state[0], (String)state[1], (String)state[2], (String)state[3], (String)state[4], (String)state[5], (JoinPoint)state[6] );
    }
}
