package com.zaldetra.arsys.rx.application.remoting;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class RemoteServerResourcePutAccessControlledClosure extends AroundClosure {
  public RemoteServerResourcePutAccessControlledClosure(final Object[] state) {
    super(state);
  }
  
  public Object run(final Object[] args) {
    RemoteServerResource.putAccessControlled(((RemoteServerResource)this.state[0]), ((String)this.state[1]), ((UriInfo)this.state[2]), ((JoinPoint)this.state[3]));
    return null;
  }
}
