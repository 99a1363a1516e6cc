package com.zaldetra.arsys.rx.application.bundle;

import java.io.InputStream;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeploymentPackageResource$AjcClosure13 extends AroundClosure {

    public DeploymentPackageResource$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeploymentPackageResource.post_aroundBody12((DeploymentPackageResource) state[0], (UriInfo) state[1],
                (HttpHeaders) state[2], (InputStream) state[3], (JoinPoint) state[4]);
    }
}
