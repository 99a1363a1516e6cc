/*
 * Mutable carrier for the state of one process step. It holds the input variable map required by
 * ExecutionContext, plus identifiers for the process instance, context, task, current and parent
 * scopes, definitions and bundle scope. Every field starts null and is filled through setters, and
 * nothing here checks that the values are consistent with one another.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.ExecutionContext;

import java.util.Map;

public class ProcessExecutionContext implements ExecutionContext {

    /**
     * Stays null until setInputVariables is called; no default map is created.
     */
    private Map<String, Object> inputVariables;
    private String processInstanceId;
    private String processContextId;
    private String processContextDefinitionName;
    /**
     * Protected, unlike its neighbours, so subclasses can read and write the version without going
     * through the accessors.
     */
    protected String processDefinitionVersion;
    private String taskId;
    private ProcessActivityOperationType activityOperationType;
    private String currentScopeId;
    private String parentScopeId;
    private String processDefinitionName;
    private String calledProcessDefinitionName;
	private String bundleScope;

    @Override
    public Object getInputValue(String variableName) {
        return inputVariables.get(variableName);
    }

    @Override
    public Map<String, Object> getInputVariables() {
        return inputVariables;
    }


    @Override
    public void setInputVariables(Map<String, Object> inputVariables) {
        this.inputVariables = inputVariables;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(final String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getProcessContextId() {
        return processContextId;
    }

    public void setProcessContextId(final String processContextId) {
        this.processContextId = processContextId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(final String taskId) {
        this.taskId = taskId;
    }

    /**
     * The setter comes before the getter here, but the pair works the same as the other accessors.
     */
    public void setProcessContextDefinitionName(final String processContextDefinitionName) {
        this.processContextDefinitionName = processContextDefinitionName;
    }

    public String getProcessContextDefinitionName() {
        return processContextDefinitionName;
    }

    public ProcessActivityOperationType getActivityOperationType() {
        return activityOperationType;
    }

    public void setActivityOperationType(final ProcessActivityOperationType activityOperationType) {
        this.activityOperationType = activityOperationType;
    }

    /**
     * The current and parent scope ids are independent strings; nothing here links or validates
     * them against each other.
     */
    public void setCurrentScopeId(final String currentScopeId) {
        this.currentScopeId = currentScopeId;
    }

    public String getCurrentScopeId() {
        return currentScopeId;
    }

    public void setParentScopeId(final String parentScopeId) {
        this.parentScopeId = parentScopeId;
    }

    public String getParentScopeId() {
        return parentScopeId;
    }

    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    public void setProcessDefinitionName(final String processName) {
        this.processDefinitionName = processName;
    }

    /**
     * Kept separate from processDefinitionName; this class does not derive either one from the
     * other.
     */
    public String getCalledProcessDefinitionName() {
        return calledProcessDefinitionName;
    }

    public void setCalledProcessDefinitionName(String calledProcessDefinitionName) {
        this.calledProcessDefinitionName = calledProcessDefinitionName;
    }

    public String getBundleScope() {
        return bundleScope;
    }

    public void setBundleScope(String bundleScope) {
        this.bundleScope = bundleScope;
    }

    public String getProcessDefinitionVersion() {
        return processDefinitionVersion;
    }

    public void setProcessDefinitionVersion(final String processDefinitionVersion) {
        this.processDefinitionVersion = processDefinitionVersion;
    }

}
