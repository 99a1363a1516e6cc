package com.zaldetra.arsys.rx.application.logincontent;

import javax.ws.rs.core.HttpHeaders;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginContentResource$AjcClosure1 extends AroundClosure { 

      public LoginContentResource$AjcClosure1(Object[] args) { 
          super(args); 
      } 

      public Object run(Object[] args) { 
          Object[] state = this.state; 
          LoginContentResource ajc$this = (LoginContentResource) state[0]; 
          HttpHeaders headers = (HttpHeaders) state[1]; 
          Object result = LoginContentResource.getLoginCss_aroundBody0(ajc$this,headers,(JoinPoint) state[2]); 
          return result;
      } 
}
