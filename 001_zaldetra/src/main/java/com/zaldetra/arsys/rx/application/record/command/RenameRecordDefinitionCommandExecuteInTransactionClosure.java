/*
 * Wraps the transaction layer as an AspectJ AroundClosure: when the access-control aspect
 * proceeds, run unpacks the stored command, UriInfo and join point and calls executeInTransaction.
 */
package com.zaldetra.arsys.rx.application.record.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RenameRecordDefinitionCommandExecuteInTransactionClosure extends AroundClosure {

    public RenameRecordDefinitionCommandExecuteInTransactionClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        // Reads the state given to the constructor; the run argument is ignored.
        Object[] state_ = this.state;
        return RenameRecordDefinitionCommand.executeInTransaction((RenameRecordDefinitionCommand) state_[0],
                (UriInfo) state_[1],
                (JoinPoint) state_[2]);
    }
}
