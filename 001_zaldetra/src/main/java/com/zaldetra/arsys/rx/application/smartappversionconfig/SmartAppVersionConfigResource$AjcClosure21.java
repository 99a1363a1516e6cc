/*
 * Resumes the resource's put body from around advice: run unpacks the stored Object array into
 * resource, UriInfo, two Strings, a SmartAppVersionConfig and the JoinPoint, then calls the static
 * body method.
 */
package com.zaldetra.arsys.rx.application.smartappversionconfig;

import com.zaldetra.arsys.rx.services.smartappversionconfig.domain.SmartAppVersionConfig;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmartAppVersionConfigResource$AjcClosure21 extends AroundClosure
{

    public SmartAppVersionConfigResource$AjcClosure21(Object[] state){super(state);}

    public Object run(Object[] os)
    {
        Object[] state = this.state;
        com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource.put_aroundBody20((SmartAppVersionConfigResource) state[0],
        			(UriInfo) state[1], (String) state[2], (String) state[3], (SmartAppVersionConfig) state[4], (JoinPoint) state[5] );
        // The body method has no result, so run returns null to the advice as the value of
        // proceeding.
        return null;
    }
}
