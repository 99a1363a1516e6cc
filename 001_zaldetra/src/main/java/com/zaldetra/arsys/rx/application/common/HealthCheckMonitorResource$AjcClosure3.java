/*
 * Around closure for the liveness endpoint: run ignores its arguments and calls liveStatusBody
 * with the resource and join point stored at state indexes 0 and 1.
 */
package com.zaldetra.arsys.rx.application.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HealthCheckMonitorResource$AjcClosure3 extends AroundClosure {

    public HealthCheckMonitorResource$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return HealthCheckMonitorResource.liveStatusBody((HealthCheckMonitorResource)state[0], (JoinPoint)state[1]);
    }
}
