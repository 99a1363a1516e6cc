/*
 * AspectJ around closure whose run calls RemoteServerResource.getBody with the resource, UriInfo
 * and join point held in its state array.
 */
package com.zaldetra.arsys.rx.application.remoting;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class RemoteServerResourceGetBodyClosure extends AroundClosure {
  public RemoteServerResourceGetBodyClosure(final Object[] state) {
    super(state);
  }
  
  public Object run(final Object[] args) {
    // The args array is ignored; state must hold resource, UriInfo, join point in that order.
    return RemoteServerResource.getBody(((RemoteServerResource)this.state[0]), ((UriInfo)this.state[1]), ((JoinPoint)this.state[2]));
  }
}
