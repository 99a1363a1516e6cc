/*
 * Resumes the resource's get body from around advice: the stored Object array is unpacked in a
 * fixed order and passed to the static body method.
 */
package com.zaldetra.arsys.rx.application.smartappversionconfig;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmartAppVersionConfigResource$AjcClosure3 extends AroundClosure
{

    public SmartAppVersionConfigResource$AjcClosure3(Object[] state){super(state);}

    public Object run(Object[] os)
    {
        Object[] state = this.state;
        // The body method's return value is passed straight back, so the advice receives the get
        // result unchanged.
        return com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource.get_aroundBody2((SmartAppVersionConfigResource) state[0],
        			(UriInfo) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4] );
    }
}
