/*
 * Holds an argument array as an AspectJ around-closure; run replays
 * AttachmentResource.delete_aroundBody16 from that stored array and ignores the args handed to run
 * itself.
 */
package com.zaldetra.arsys.rx.application.record;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttachmentResource$AjcClosure17 extends AroundClosure {

	public AttachmentResource$AjcClosure17(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AttachmentResource.delete_aroundBody16((AttachmentResource) state[0], (UriInfo) state[1], (String) state[2],
				(String) state[3], (String) state[4], (JoinPoint) state[5]);
		// The called body yields no value, so run returns null.
		return null;
	}
}
