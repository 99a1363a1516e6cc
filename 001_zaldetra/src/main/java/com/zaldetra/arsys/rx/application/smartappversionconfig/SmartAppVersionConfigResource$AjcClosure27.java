/*
 * Resumes the resource's delete body from around advice: run unpacks resource, UriInfo, two
 * Strings and the JoinPoint from the stored array and calls the static body method.
 */
package com.zaldetra.arsys.rx.application.smartappversionconfig;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmartAppVersionConfigResource$AjcClosure27 extends AroundClosure
{

    public SmartAppVersionConfigResource$AjcClosure27(Object[] state){super(state);}

    public Object run(Object[] os)
    {
        Object[] state = this.state;
        com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource.delete_aroundBody26((SmartAppVersionConfigResource) state[0],
        			(UriInfo) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4] );
        // The delete body yields no value, so null goes back to the advice.
        return null;
    }
}
