/*
 * Stand-in for the platform's HealthCheckMonitorService (see README, "The stand-in host"): live while the OSGi
 * framework is active; ready for each bundle activator the host has started.
 */
package com.zaldetra.stubs;

import java.util.LinkedHashMap;
import java.util.Map;

import org.osgi.framework.Bundle;

public class StandInHealthCheckMonitorService {

    private final Bundle framework;

    private final Map<String, Boolean> readyByActivator = new LinkedHashMap<>();

    public StandInHealthCheckMonitorService(Bundle framework) {
        this.framework = framework;
    }

    synchronized void setReady(String activator, boolean ready) {
        readyByActivator.put(activator, ready);
    }

    public Map<String, Boolean> getHealthCheckLiveStatus() {
        Map<String, Boolean> status = new LinkedHashMap<>();
        status.put("osgi-framework", framework.getState() == Bundle.ACTIVE);
        return status;
    }

    public synchronized Map<String, Boolean> getHealthCheckReadyStatus() {
        return new LinkedHashMap<>(readyByActivator);
    }
}
