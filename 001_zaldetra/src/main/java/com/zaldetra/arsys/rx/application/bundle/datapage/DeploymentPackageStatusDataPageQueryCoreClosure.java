/*
 * Closure handed to the transaction manager aspect by executeInTransaction; run ignores its args
 * and calls executeCore with the query and join point stored in state slots 0 and 1.
 */
package com.zaldetra.arsys.rx.application.bundle.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeploymentPackageStatusDataPageQueryCoreClosure extends AroundClosure {

    public DeploymentPackageStatusDataPageQueryCoreClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeploymentPackageStatusDataPageQuery.executeCore((DeploymentPackageStatusDataPageQuery) state[0], (JoinPoint) state[1]);
    }

}
