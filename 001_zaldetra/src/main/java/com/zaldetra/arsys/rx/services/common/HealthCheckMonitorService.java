package com.zaldetra.arsys.rx.services.common;

import java.util.Map;

/**
 * Health Check Monitor - reports the health state of registered health-checkable resources.
 */
public interface HealthCheckMonitorService {

	/**
	 * Returns the Liveness of all registered resources that contributed to the overall liveness.
	 * @return Map of resources and its health check status.
	 */
	Map<String, Boolean> getHealthCheckLiveStatus();

	/**
	 * Returns the Readiness of all registered resources that contributed to the overall readiness.
	 * @return Map of resources and its health check status.
	 */
	Map<String, Boolean> getHealthCheckReadyStatus();
}
