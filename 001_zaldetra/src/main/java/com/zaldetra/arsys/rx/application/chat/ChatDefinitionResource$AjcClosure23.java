/*
 * Replays a wrapped put call on ChatDefinitionResource, casting each captured value from state
 * back to its type before calling put_aroundBody22.
 */
package com.zaldetra.arsys.rx.application.chat;

import com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition;

import javax.ws.rs.core.HttpHeaders;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatDefinitionResource$AjcClosure23 extends AroundClosure {

    public ChatDefinitionResource$AjcClosure23(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ChatDefinitionResource ajc$this = (ChatDefinitionResource)state[1 - 1];
		String id = (String)state[2 - 1];
		ChatDefinition item = (ChatDefinition)state[3 - 1];
		HttpHeaders headers = (HttpHeaders)state[4 - 1];
		ChatDefinitionResource.put_aroundBody22(ajc$this, id, item, headers, (JoinPoint)state[5 - 1]);
		// The closure must return an Object, so null is returned once put_aroundBody22 has
		// finished.
		return null;
	}
}
