package com.zaldetra.arsys.rx.application.localization;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around closure invoking the post body.
 */
public class LocalizedStringsResource$AjcClosure9 extends AroundClosure {

    /**
     * Instantiates a new post closure.
     * 
     * @param state
     *            the state
     */
    public LocalizedStringsResource$AjcClosure9(Object[] state) {
        super(state);
    }

    /**
     * Runs the post body with the captured state.
     * 
     * @param _state
     *            the state
     * 
     * @return the result of the post body
     */
    @Override
    public java.lang.Object run(Object[] _state) {
        Object[] state = this.state;
        JoinPoint thisJoinPoint = (JoinPoint) state[6];
        return LocalizedStringsResource.post_aroundBody8((LocalizedStringsResource) state[0], (String) state[1],
                (String) state[2], (String) state[3], Conversions.booleanValue(state[4]), (Map) state[5], thisJoinPoint);
    }
}
