/*
 * Wraps RevertRecordDefinitionCommand.executeWithAccessControl as an AspectJ AroundClosure, so
 * that an aspect proceeding on this closure reaches the access-control layer of the revert
 * command.
 */
package com.zaldetra.arsys.rx.application.record.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RevertRecordDefinitionCommandExecuteWithAccessControlClosure extends AroundClosure {

    public RevertRecordDefinitionCommandExecuteWithAccessControlClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        // Slots 0 to 2 must hold the command, UriInfo and join point in that order, or the casts
        // throw ClassCastException.
        Object[] state_ = this.state;
        return RevertRecordDefinitionCommand.executeWithAccessControl((RevertRecordDefinitionCommand) state_[0],
                (UriInfo) state_[1],
                (JoinPoint) state_[2]);
    }
}
