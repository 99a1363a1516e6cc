/*
 * Closure whose run ignores its args and unpacks the four saved state slots (resource, domain,
 * action, join point) to continue the request into checkAccessControl.
 */
package com.zaldetra.arsys.rx.application.telemetry.notification;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationHistoryResource$AjcClosure7 extends AroundClosure {
    public NotificationHistoryResource$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NotificationHistoryResource.checkAccessControl((NotificationHistoryResource)
                state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
