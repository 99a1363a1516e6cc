package com.zaldetra.arsys.rx.application.localization;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure invoking a get body.
 */
public class LocalizedStringsResource$AjcClosure7 extends AroundClosure {

    /**
     * Instantiates a new get closure.
     * 
     * @param state
     *            the state
     */
    public LocalizedStringsResource$AjcClosure7(Object[] state) {
        super(state);
    }

    /**
     * Runs the get body with the captured state.
     * 
     * @param _state
     *            the state
     * 
     * @return the result of the get body
     */
    @Override
    public java.lang.Object run(Object[] _state) {
        Object[] state = this.state;
        JoinPoint thisJoinPoint = (JoinPoint) state[4];
        return LocalizedStringsResource.get_aroundBody6((LocalizedStringsResource) state[0], (UriInfo) state[1],
                (String) state[2], (String) state[3], thisJoinPoint);
    }
}
