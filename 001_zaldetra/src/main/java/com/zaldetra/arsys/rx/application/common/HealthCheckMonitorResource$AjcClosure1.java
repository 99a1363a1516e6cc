/*
 * Around closure for the readiness endpoint: run ignores its arguments and calls
 * readinessStatusBody with the resource and join point stored at state indexes 0 and 1.
 */
package com.zaldetra.arsys.rx.application.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HealthCheckMonitorResource$AjcClosure1 extends AroundClosure {

    public HealthCheckMonitorResource$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return HealthCheckMonitorResource.readinessStatusBody((HealthCheckMonitorResource)state[0], (JoinPoint)state[1]);
    }
}
