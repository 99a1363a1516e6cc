/*
 * AspectJ around closure that is handed to the API tracer advice; on proceed it ignores run's args
 * and calls get_aroundBody4, the access-control layer, with the resource, GUID and join point
 * captured at construction.
 */
package com.zaldetra.arsys.rx.application.bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeploymentPackageStatusResource$AjcClosure5 extends AroundClosure {

    public DeploymentPackageStatusResource$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeploymentPackageStatusResource.get_aroundBody4((DeploymentPackageStatusResource) state[0],
                (String) state[1], (JoinPoint) state[2]);
    }
}
