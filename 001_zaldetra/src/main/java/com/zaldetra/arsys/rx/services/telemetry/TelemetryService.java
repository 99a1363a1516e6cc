/*
 * Declares sending one telemetry event for a Definition and an action string.
 */
package com.zaldetra.arsys.rx.services.telemetry;

import com.zaldetra.arsys.rx.services.common.domain.Definition;

public interface TelemetryService {

	void sendEvent (Definition definition, String action);
	
}
