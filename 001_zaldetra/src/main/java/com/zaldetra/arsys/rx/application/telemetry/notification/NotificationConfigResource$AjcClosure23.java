package com.zaldetra.arsys.rx.application.telemetry.notification;

import com.zaldetra.arsys.rx.services.telemetry.notification.domain.NotificationConfiguration;

import javax.ws.rs.core.UriInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationConfigResource$AjcClosure23 extends AroundClosure {
    public NotificationConfigResource$AjcClosure23(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NotificationConfigResource.put_aroundBody22((NotificationConfigResource)
                state[0], (NotificationConfiguration) state[1], (UriInfo) state[2], (JoinPoint) state[3]);
    }
}
