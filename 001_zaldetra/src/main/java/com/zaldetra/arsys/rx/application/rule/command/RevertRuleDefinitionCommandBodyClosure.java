/*
 * Around-advice closure that ignores its run arguments and calls
 * RevertRuleDefinitionCommand.executeBody with the command, UriInfo and join point taken from
 * state slots 0, 1 and 2, the order the command packs them in.
 */
package com.zaldetra.arsys.rx.application.rule.command;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;

public class RevertRuleDefinitionCommandBodyClosure extends org.aspectj.runtime.internal.AroundClosure {
    
    public RevertRuleDefinitionCommandBodyClosure(Object[] state) {
        super(state);
    }
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        UriInfo uriInfo = (UriInfo)state[1];
        JoinPoint arg = (JoinPoint)state[2];
        return RevertRuleDefinitionCommand.
                            executeBody((RevertRuleDefinitionCommand)state[0],uriInfo,arg);
    }
}
