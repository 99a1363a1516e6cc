/*
 * Enumerates the seven named log destinations, SQL through PROCESS.
 */
package com.zaldetra.arsys.rx.services.common;

public enum LogDestination {
	SQL, FILTER, API, THREAD, STARTUP, INTERNALPLUGIN, PROCESS;

}
