/*
 * Replays a wrapped post call on ChatDefinitionResource by unpacking its captured arguments and
 * returning what post_aroundBody14 yields.
 */
package com.zaldetra.arsys.rx.application.chat;

import com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatDefinitionResource$AjcClosure15 extends AroundClosure {

    public ChatDefinitionResource$AjcClosure15(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indexes are written as one-based minus one, so slot 0 holds the resource and slot 3 the
		// join point.
		ChatDefinitionResource ajc$this = (ChatDefinitionResource)state[1 - 1];
		UriInfo uriInfo = (UriInfo)state[2 - 1];
		ChatDefinition item = (ChatDefinition)state[3 - 1];
		return ChatDefinitionResource.post_aroundBody14(ajc$this, uriInfo, item, (JoinPoint)state[4 - 1]);
	}
}
