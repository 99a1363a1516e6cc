/*
 * Resumes AssociateCommand.execute_aroundBody4 for the DesignCallAspect advice in
 * AssociateCommand.execute; state holds the command, the UriInfo and the JoinPoint, and the URI
 * comes back unchanged.
 */
package com.zaldetra.arsys.rx.application.association.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociateCommand$AjcClosure5 extends AroundClosure {
    public AssociateCommand$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args){
        Object[] state = this.state;
        return AssociateCommand.execute_aroundBody4((AssociateCommand)state[0], (UriInfo)state[1], (JoinPoint)state[2]);
    }
}
