/*
 * Closure through which around advice proceeds into the delete body, replaying the arguments
 * stored at construction.
 */
package com.zaldetra.arsys.rx.application.namedlist;

import javax.ws.rs.container.AsyncResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NamedListDefinitionResource$AjcClosure17
  extends AroundClosure
{
  public NamedListDefinitionResource$AjcClosure17(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Arguments come from the state captured at construction, and the result handed back to the
    // advice is always null.
    NamedListDefinitionResource.delete_aroundBody16((NamedListDefinitionResource)state[0], (AsyncResponse)state[1], (String)state[2], (JoinPoint)state[3]);
    return null;
  }
}
