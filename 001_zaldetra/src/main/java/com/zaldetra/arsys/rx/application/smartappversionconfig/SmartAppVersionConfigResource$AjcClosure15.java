/*
 * Resumes SmartAppVersionConfigResource's getVersions body from around advice: the constructor
 * keeps a captured Object array, and run casts its slots back to typed arguments for the static
 * body method.
 */
package com.zaldetra.arsys.rx.application.smartappversionconfig;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmartAppVersionConfigResource$AjcClosure15 extends AroundClosure
{

    public SmartAppVersionConfigResource$AjcClosure15(Object[] state){super(state);}

    public Object run(Object[] os)
    {
        Object[] state = this.state;
        // Slot order must match the captured array (resource, UriInfo, String, JoinPoint); a wrong
        // type in a slot throws ClassCastException.
        return com.zaldetra.arsys.rx.application.smartappversionconfig.SmartAppVersionConfigResource.getVersions_aroundBody14((SmartAppVersionConfigResource) state[0],
        			(UriInfo) state[1], (String) state[2],
        			(JoinPoint) state[3] );
    }
}
