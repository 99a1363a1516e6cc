package com.zaldetra.arsys.rx.application.localization;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure invoking the delete body.
 */
public class LocalizedStringsResource$AjcClosure23 extends AroundClosure {

    /**
     * Instantiates a new delete closure.
     * 
     * @param state
     *            the state
     */
    public LocalizedStringsResource$AjcClosure23(Object[] state) {
        super(state);
    }

    /**
     * Runs the delete body with the captured state.
     * 
     * @param _state
     *            the state
     * 
     * @return always null
     */
    @Override
    public java.lang.Object run(Object[] _state) {
        Object[] state = this.state;
        JoinPoint thisJoinPoint = (JoinPoint) state[4];
        LocalizedStringsResource.delete_aroundBody22((LocalizedStringsResource) state[0], (String) state[1],
                (String) state[2], (String) state[3], thisJoinPoint);
        return null;
    }
}
