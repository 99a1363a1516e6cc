package com.zaldetra.arsys.rx.application.record;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

public class AttachmentResource$AjcClosure1 extends AroundClosure {

	public AttachmentResource$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		return AttachmentResource.post_aroundBody0((AttachmentResource) state[0], (UriInfo) state[1], (String) state[2],
				(String) state[3], (FormDataMultiPart) state[4], (JoinPoint) state[5]);
	}
}
