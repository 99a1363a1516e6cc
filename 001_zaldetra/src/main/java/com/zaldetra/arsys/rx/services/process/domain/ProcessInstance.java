/*
 * Snapshot of one process run: definition identifiers, instance and parent ids, context, owner,
 * status, start and end times and any exception message. It also carries process variables and a
 * list of activity instances. Fields fixed at construction are final. The definition name, overlay
 * group, version, context key, cancel reason, variables and activities can still be changed
 * afterwards.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessInstance {

    private String processDefinitionName;
    private String processDefinitionId;
    /**
     * Protected so subclasses can reach it directly; the constructor does not set it.
     */
    protected String processDefinitionVersion;
    private String processDefinitionOverlayGroup;
    private final String instanceId;
    /**
     * Holds the id of the instance this one is nested under, as passed to the constructor; nothing
     * here requires it to be non-null.
     */
    private final String parentInstanceId;
    private final String contextId;
    private String contextKey;
    private final String owner;
    /**
     * Final, so reporting a different status requires building a new ProcessInstance.
     */
    private final ProcessInstanceStatus status;
    private final Date startTime;
    private final Date endTime;
    private final String exceptionMessage;
    private String cancelReason;
    /**
     * Both collections start empty, so their getters return non-null until a setter passes null.
     */
    private Map<String, String> processVariables = new HashMap<>();
    private List<ProcessActivityInstance> activities = new ArrayList<>();

    /**
     * Sets only the final fields plus the definition id and context key. The definition name,
     * overlay group, version and cancel reason stay null until their setters run.
     */
    public ProcessInstance(String processDefinitionId, String processInstanceId, final String parentProcessInstanceId, String processContextId, String contextKey, String owner, ProcessInstanceStatus status, Date startTime, Date endTime, final String exceptionMessage) {

        this.processDefinitionId = processDefinitionId;
        this.instanceId = processInstanceId;
        this.parentInstanceId = parentProcessInstanceId;
        this.contextId = processContextId;
        this.contextKey = contextKey;
        this.owner = owner;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.exceptionMessage = exceptionMessage;
    }

    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    public void setProcessDefinitionName(final String processDefinitionName) {
        this.processDefinitionName = processDefinitionName;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getContextKey() {
        return contextKey;
    }

    public void setContextKey(final String contextKey) {
        this.contextKey = contextKey;
    }

    public ProcessInstanceStatus getStatus() {
        return status;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getContextId() {
        return contextId;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public String getProcessDefinitionOverlayGroup() {
        return processDefinitionOverlayGroup;
    }


    public void setProcessDefinitionOverlayGroup(String processDefinitionOverlayGroup) {
        this.processDefinitionOverlayGroup = processDefinitionOverlayGroup;
    }

    /**
     * Returns the live map, so callers may add variables in place; keys and values are both
     * strings.
     */
    public Map<String, String> getProcessVariables() {
        return processVariables;
    }


    public void setProcessVariables(Map<String, String> processVariables) {
        this.processVariables = processVariables;
    }


    public String getOwner() {
        return owner;
    }

    /**
     * Returns the live list of activity instances, each of which may hold its own nested
     * activities.
     */
    public List<ProcessActivityInstance> getActivities() {
        return activities;
    }

    public void setActivities(final List<ProcessActivityInstance> activityInstances) {
        this.activities = activityInstances;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(final String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getParentInstanceId() {
        return parentInstanceId;
    }

    public String getProcessDefinitionVersion() {
        return processDefinitionVersion;
    }

    public void setProcessDefinitionVersion(final String processDefinitionVersion) {
        this.processDefinitionVersion = processDefinitionVersion;
    }
}
