/*
 * Closure that lets around advice proceed into the get body and pass its result back.
 */
package com.zaldetra.arsys.rx.application.namedlist;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NamedListDefinitionResource$AjcClosure27
  extends AroundClosure
{
  public NamedListDefinitionResource$AjcClosure27(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Unlike the put and delete closures, this one forwards the body's return value.
    return NamedListDefinitionResource.get_aroundBody26((NamedListDefinitionResource)state[0], (String)state[1], (JoinPoint)state[2]);
  }
}
