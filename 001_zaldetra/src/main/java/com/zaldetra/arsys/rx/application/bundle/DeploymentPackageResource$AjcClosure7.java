/*
 * AspectJ around closure that, when advice proceeds, ignores the args passed to run and calls
 * DeploymentPackageResource.getDeploymentPackage_aroundBody6 with the instance, string and join
 * point captured in its state array.
 */
package com.zaldetra.arsys.rx.application.bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeploymentPackageResource$AjcClosure7 extends AroundClosure {

    public DeploymentPackageResource$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeploymentPackageResource.getDeploymentPackage_aroundBody6((DeploymentPackageResource) state[0],
                (String) state[1], (JoinPoint) state[2]);
    }
}
