package com.zaldetra.rx.test.framework.util;

/**
 * Whether one activity of a process ran; written to the coverage report as {name, guid, executed}.
 */
public class ActivityCoverage {

    private final String name;

    private final String guid;

    private boolean executed;

    public ActivityCoverage(String name, String guid, boolean executed) {
        this.name = name;
        this.guid = guid;
        this.executed = executed;
    }

    public String getName() {
        return name;
    }

    public String getGuid() {
        return guid;
    }

    public boolean isExecuted() {
        return executed;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }
}
