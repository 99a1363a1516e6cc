package com.zaldetra.arsys.rx.application.telemetry.notification;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationConfigResource$AjcClosure19 extends AroundClosure {
    public NotificationConfigResource$AjcClosure19(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NotificationConfigResource.get_aroundBody18((NotificationConfigResource)
                state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
