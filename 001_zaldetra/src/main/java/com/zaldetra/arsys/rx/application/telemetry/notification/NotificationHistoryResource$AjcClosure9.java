/*
 * Closure whose run ignores its args, casts the four state slots in their fixed order, and
 * continues the request from the design-call step into traceApi.
 */
package com.zaldetra.arsys.rx.application.telemetry.notification;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationHistoryResource$AjcClosure9 extends AroundClosure {
    public NotificationHistoryResource$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NotificationHistoryResource.traceApi((NotificationHistoryResource) state[0],
                (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
