/*
 * Last step of the theme PUT chain: run casts the captured resource, UriInfo, FormDataMultiPart
 * and JoinPoint and returns the Response from ThemeResource.putBody once the upload is stored.
 */
package com.zaldetra.arsys.rx.application.theme;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

public class PutBodyClosure extends AroundClosure{
public PutBodyClosure(Object[] args) {
			super(args);
}

public java.lang.Object run(java.lang.Object[] args) {
	Object[] state = this.state;
	Response result = ThemeResource.putBody(((ThemeResource)state[0]), (UriInfo)state[1], (FormDataMultiPart)state[2], (JoinPoint)state[3]);

	return result;
}
}
