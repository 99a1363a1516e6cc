package com.zaldetra.arsys.rx.application.telemetry.notification;

import com.zaldetra.arsys.rx.services.telemetry.notification.domain.NotificationConfiguration;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationConfigResource$AjcClosure1 extends AroundClosure {
    public NotificationConfigResource$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NotificationConfigResource.post_aroundBody0((NotificationConfigResource)
                state[0], (NotificationConfiguration) state[1], (UriInfo) state[2], (JoinPoint) state[3]);
    }
}
