/*
 * Closure the design call aspect receives from DeploymentPackageStatusDataPageQuery.execute; run
 * ignores its args and calls executeWithAccessControl with the query in state[0] and the join
 * point in state[1].
 */
package com.zaldetra.arsys.rx.application.bundle.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeploymentPackageStatusDataPageQueryAccessControlClosure extends AroundClosure {

    public DeploymentPackageStatusDataPageQueryAccessControlClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeploymentPackageStatusDataPageQuery.executeWithAccessControl((DeploymentPackageStatusDataPageQuery) state[0], (JoinPoint) state[1]);
    }
}
