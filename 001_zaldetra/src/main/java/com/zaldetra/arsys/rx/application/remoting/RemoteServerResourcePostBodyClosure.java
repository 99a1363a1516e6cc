package com.zaldetra.arsys.rx.application.remoting;

import com.zaldetra.arsys.rx.services.remoting.domain.RemoteServer;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class RemoteServerResourcePostBodyClosure extends AroundClosure {
  public RemoteServerResourcePostBodyClosure(final Object[] state) {
    super(state);
  }
  
  public Object run(final Object[] args) {
    return RemoteServerResource.postBody(((RemoteServerResource)this.state[0]), ((UriInfo)this.state[1]), ((RemoteServer)this.state[2]), ((JoinPoint)this.state[3]));
  }
}
