/*
 * Around closure for the multipart command endpoint: run ignores its arguments and passes the
 * captured state to CommandResource.postFormCommand, casting index 3 to FormDataMultiPart, so the
 * array built by the multipart post must keep that order.
 */
package com.zaldetra.arsys.rx.application.command;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

public class CommandResource$AjcClosure3 extends AroundClosure {

    public CommandResource$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CommandResource.postFormCommand((CommandResource) state[0], (UriInfo) state[1],
            (HttpHeaders) state[2], (FormDataMultiPart) state[3], (JoinPoint) state[4]);
    }
}
