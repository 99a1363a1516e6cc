package com.zaldetra.arsys.rx.application.logincontent;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

public class LoginContentResource$AjcClosure15 extends AroundClosure { 

      public LoginContentResource$AjcClosure15(Object[] args) { 
          super(args); 
      } 

      public Object run(Object[] args) { 
          Object[] state = this.state; 
          LoginContentResource ajc$this = (LoginContentResource) state[0]; 
          UriInfo uriInfo = (UriInfo) state[1]; 
          FormDataMultiPart uploadedData = (FormDataMultiPart) state[2]; 
          Object result = LoginContentResource.putLoginFavicon_aroundBody14(ajc$this,uriInfo,uploadedData,(JoinPoint) state[3]); 
          return result;
      } 
}
