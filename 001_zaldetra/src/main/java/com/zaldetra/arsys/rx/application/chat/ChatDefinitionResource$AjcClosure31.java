/*
 * Replays a wrapped delete call by passing the captured resource, id and join point to
 * delete_aroundBody30, then returns null.
 */
package com.zaldetra.arsys.rx.application.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatDefinitionResource$AjcClosure31 extends AroundClosure {

    public ChatDefinitionResource$AjcClosure31(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ChatDefinitionResource ajc$this = (ChatDefinitionResource)state[1 - 1];
		// A non-String in slot 1 throws ClassCastException, while a null passes through the cast.
		String id = (String)state[2 - 1];
		ChatDefinitionResource.delete_aroundBody30(ajc$this, id, (JoinPoint)state[3 - 1]);
		return null;
	}
}
