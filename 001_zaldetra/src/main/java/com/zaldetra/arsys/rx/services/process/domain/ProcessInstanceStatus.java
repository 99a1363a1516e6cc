/*
 * Four lifecycle states a process instance can report, with no numeric codes attached.
 */
package com.zaldetra.arsys.rx.services.process.domain;

public enum ProcessInstanceStatus {

    ACTIVE,
    SUSPENDED,
    ERRORED,
    COMPLETED;
}
