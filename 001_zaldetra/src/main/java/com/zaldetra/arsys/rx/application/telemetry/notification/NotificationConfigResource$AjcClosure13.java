package com.zaldetra.arsys.rx.application.telemetry.notification;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationConfigResource$AjcClosure13 extends AroundClosure {
    public NotificationConfigResource$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NotificationConfigResource.get_aroundBody12((NotificationConfigResource)
                state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
