package com.zaldetra.arsys.rx.application.bundle;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeploymentPackageResource$AjcClosure17 extends AroundClosure {

    public DeploymentPackageResource$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeploymentPackageResource.delete_aroundBody16((DeploymentPackageResource) state[0], (UriInfo) state[1],
                (HttpHeaders) state[2], (String) state[3], (JoinPoint) state[4]);
    }
}
