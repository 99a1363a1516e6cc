/*
 * Closure the design call aspect receives from BundleLicenseCommand.execute; run ignores its args
 * and calls executeWithAccessControl with the command, UriInfo and join point stored in state
 * slots 0 to 2.
 */
package com.zaldetra.arsys.rx.application.bundledeploy.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BundleLicenseCommandAccessControlClosure extends AroundClosure {
    public BundleLicenseCommandAccessControlClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return BundleLicenseCommand.executeWithAccessControl((BundleLicenseCommand) state[0], (UriInfo) state[1], (JoinPoint) state[2]);
    }
}
