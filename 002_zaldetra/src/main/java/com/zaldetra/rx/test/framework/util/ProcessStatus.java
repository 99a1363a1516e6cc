/*
 * Names four process states: active, suspended, errored and completed.
 */
package com.zaldetra.rx.test.framework.util;

public enum ProcessStatus{
	ACTIVE,
	SUSPENDED,
	ERRORED,
	COMPLETED;
}
