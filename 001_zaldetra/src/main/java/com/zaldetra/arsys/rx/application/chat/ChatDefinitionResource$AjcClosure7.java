/*
 * Replays a wrapped get call, feeding the resource and id captured in state to get_aroundBody6 and
 * returning its result.
 */
package com.zaldetra.arsys.rx.application.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatDefinitionResource$AjcClosure7 extends AroundClosure {

    public ChatDefinitionResource$AjcClosure7(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ChatDefinitionResource ajc$this = (ChatDefinitionResource)state[1 - 1];
		String id = (String)state[2 - 1];
		// The join point sits last, at slot 2.
		return ChatDefinitionResource.get_aroundBody6(ajc$this, id, (JoinPoint)state[3 - 1]);
	}
}
