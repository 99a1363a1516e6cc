/*
 * Records one executed activity with its identifier, start and end times and execution id. It also
 * holds a list of nested activity instances, which forms a tree; only that child list can change
 * after construction.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProcessActivityInstance {

    private final String activityId;
    private final Date startTime;
    private final Date endTime;
    /**
     * Starts as an empty list, so getActivities returns non-null unless setActivities is given
     * null.
     */
    private List<ProcessActivityInstance> activities = new ArrayList<>();
    private final String executionId;

    public ProcessActivityInstance(String activityId, Date startTime, Date endTime, String executionId) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.activityId = activityId;
        this.executionId = executionId;
    }

    public String getActivityId() {
        return activityId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    /**
     * Returns the live list, so callers can add child activities to it directly.
     */
    public List<ProcessActivityInstance> getActivities() {
        return activities;
    }

    public void setActivities(final List<ProcessActivityInstance> activities) {
        this.activities = activities;
    }

    public String getExecutionId() {
        return executionId;
    }
}
