package com.zaldetra.arsys.rx.application.localization.datapage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure invoking the transactional execute body.
 */
public class LocalizedStringsDataPageQuery$AjcClosure3 extends AroundClosure {

    /**
     * Instantiates a new execute transaction closure.
     * 
     * @param state
     *            the state
     */
    public LocalizedStringsDataPageQuery$AjcClosure3(Object[] state) {
        super(state);
    }

    /**
     * Runs the transactional execute body with the captured state.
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
        return LocalizedStringsDataPageQuery.executeTransactionBody((LocalizedStringsDataPageQuery) state[0],
                thisJoinPoint);
    }
}
