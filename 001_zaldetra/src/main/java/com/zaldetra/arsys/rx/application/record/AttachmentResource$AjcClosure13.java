package com.zaldetra.arsys.rx.application.record;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttachmentResource$AjcClosure13 extends AroundClosure {

	public AttachmentResource$AjcClosure13(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		return AttachmentResource.get_aroundBody12((AttachmentResource) state[0], (UriInfo) state[1], (String) state[2],
				(String) state[3], (String) state[4], (JoinPoint) state[5]);
	}
}
