package com.zaldetra.arsys.rx.application.bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeploymentPackageResource$AjcClosure1 extends AroundClosure {

    public DeploymentPackageResource$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeploymentPackageResource.getDeploymentPackage_aroundBody0((DeploymentPackageResource) state[0],
                (String) state[1], (JoinPoint) state[2]);
    }
}
