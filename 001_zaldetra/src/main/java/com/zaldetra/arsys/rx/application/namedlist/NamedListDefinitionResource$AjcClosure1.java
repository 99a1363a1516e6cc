package com.zaldetra.arsys.rx.application.namedlist;

import com.zaldetra.arsys.rx.services.namedlist.domain.NamedListDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NamedListDefinitionResource$AjcClosure1
  extends AroundClosure
{
  public NamedListDefinitionResource$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return NamedListDefinitionResource.post_aroundBody0((NamedListDefinitionResource)state[0], (AsyncResponse)state[1], (UriInfo)state[2], (NamedListDefinition)state[3], (JoinPoint)state[4]);
  }
}
