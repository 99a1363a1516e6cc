/*
 * Closure at the innermost step of the get request: run unpacks the saved state array (resource,
 * definition name, join point) and calls get_aroundBody0, which fetches the chat definition.
 */
package com.zaldetra.arsys.rx.application.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatDefinitionResource$AjcClosure1 extends AroundClosure { public ChatDefinitionResource$AjcClosure1(Object[] args) { super(args); }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ChatDefinitionResource.get_aroundBody0(((ChatDefinitionResource) state[0]), ((String) state[1]), ((JoinPoint) state[2]));
    }
}
