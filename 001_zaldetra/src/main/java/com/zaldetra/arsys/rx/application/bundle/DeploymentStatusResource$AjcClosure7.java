/*
 * AspectJ around closure that is handed to the design-call advice from get; on proceed it ignores
 * run's args and calls get_aroundBody6, the tracing layer, with the captured resource, id and join
 * point.
 */
package com.zaldetra.arsys.rx.application.bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeploymentStatusResource$AjcClosure7 extends AroundClosure {

    public DeploymentStatusResource$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeploymentStatusResource.get_aroundBody6((DeploymentStatusResource) state[0], (String) state[1],
                (JoinPoint) state[2]);
    }
}
