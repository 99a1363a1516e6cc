/*
 * Lets AspectJ around advice proceed into the put body: the constructor stores the captured
 * arguments, and run replays them.
 */
package com.zaldetra.arsys.rx.application.namedlist;

import com.zaldetra.arsys.rx.services.namedlist.domain.NamedListDefinition;

import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.core.HttpHeaders;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NamedListDefinitionResource$AjcClosure15
  extends AroundClosure
{
  public NamedListDefinitionResource$AjcClosure15(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // State order must be resource, response, string, definition, headers, join point, or the
    // casts throw ClassCastException.
    NamedListDefinitionResource.put_aroundBody14((NamedListDefinitionResource)state[0], (AsyncResponse)state[1], (String)state[2], (NamedListDefinition)state[3], (HttpHeaders)state[4], (JoinPoint)state[5]);
    return null;
  }
}
