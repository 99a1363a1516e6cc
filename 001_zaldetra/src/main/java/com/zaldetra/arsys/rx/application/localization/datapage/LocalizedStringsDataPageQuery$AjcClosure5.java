package com.zaldetra.arsys.rx.application.localization.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure invoking the access controlled execute body.
 */
public class LocalizedStringsDataPageQuery$AjcClosure5 extends AroundClosure {

    /**
     * Instantiates a new execute access control closure.
     * 
     * @param state
     *            the state
     */
    public LocalizedStringsDataPageQuery$AjcClosure5(Object[] state) {
        super(state);
    }

    /**
     * Runs the access controlled execute body with the captured state.
     * 
     * @param _state
     *            the state
     * 
     * @return the resulting data page
     */
    @Override
    public java.lang.Object run(Object[] _state) {
        Object[] state = this.state;
        JoinPoint thisJoinPoint = (JoinPoint) state[1];
        return LocalizedStringsDataPageQuery.executeAccessControlBody((LocalizedStringsDataPageQuery) state[0],
                thisJoinPoint);
    }
}
