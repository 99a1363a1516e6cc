/*
 * Closure the access control aspect receives from executeWithAccessControl; run ignores its args
 * and continues the chain with executeInTransaction, casting state slots 0 to 2 to command,
 * UriInfo and join point.
 */
package com.zaldetra.arsys.rx.application.bundledeploy.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BundleLicenseCommandTransactionClosure extends AroundClosure {

    public BundleLicenseCommandTransactionClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return BundleLicenseCommand.executeInTransaction((BundleLicenseCommand) state[0], (UriInfo) state[1], (JoinPoint) state[2]);
    }
}
