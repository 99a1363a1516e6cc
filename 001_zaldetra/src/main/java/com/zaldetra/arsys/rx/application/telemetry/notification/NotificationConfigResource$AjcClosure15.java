package com.zaldetra.arsys.rx.application.telemetry.notification;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationConfigResource$AjcClosure15 extends AroundClosure {
    public NotificationConfigResource$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NotificationConfigResource.get_aroundBody14((NotificationConfigResource)
                state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
