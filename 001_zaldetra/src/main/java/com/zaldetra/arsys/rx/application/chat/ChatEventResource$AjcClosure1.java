/*
 * Replays the wrapped chat event post, rebuilding its five arguments from state and returning the
 * Response that post_aroundBody0 builds.
 */
package com.zaldetra.arsys.rx.application.chat;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatEventResource$AjcClosure1 extends AroundClosure {

    public ChatEventResource$AjcClosure1(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slot order matches the array built in ChatEventResource.post: resource, body, provider,
		// tenant, headers and query info, then the join point at slot 6.
		ChatEventResource ajc$this = (ChatEventResource)state[1 - 1];
		String requestBody = (String)state[2 - 1];
		String chatProvider = (String)state[3 - 1];
		String tenantId = (String)state[4 - 1];
		HttpHeaders headers = (HttpHeaders)state[5 - 1];
		UriInfo uriInfo = (UriInfo)state[6 - 1];
		return ChatEventResource.post_aroundBody0(ajc$this, requestBody, chatProvider, tenantId, headers, uriInfo, (JoinPoint)state[7 - 1]);
	}
}
