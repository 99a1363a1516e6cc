/*
 * AspectJ around closure that is handed to the access-control advice; on proceed it ignores run's
 * args and calls get_aroundBody2, the transaction layer, with the resource, GUID and join point
 * captured at construction.
 */
package com.zaldetra.arsys.rx.application.bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeploymentPackageStatusResource$AjcClosure3 extends AroundClosure {

    public DeploymentPackageStatusResource$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeploymentPackageStatusResource.get_aroundBody2((DeploymentPackageStatusResource) state[0],
                (String) state[1], (JoinPoint) state[2]);
    }
}
