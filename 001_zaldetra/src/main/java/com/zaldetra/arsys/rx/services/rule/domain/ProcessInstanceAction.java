package com.zaldetra.arsys.rx.services.rule.domain;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Represents actions that operate on a process instance.
 * 
 * @see RuleAction
 */
public abstract class ProcessInstanceAction extends RuleAction {

    /**
     * The process definition name of the process instance to operate on. This
     * value must not be blank.
     */
    @NotBlank
    private String processDefinitionName;

    /**
     * Gets the process definition name of the process instance to operate on.
     * 
     * @return the process definition name of the process instance to operate on
     */
    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    /**
     * Sets the process definition name of the process instance to operate on.
     * 
     * @param processDefinitionName
     *            the process definition name of the process instance to operate on.
     */
    public void setProcessDefinitionName(String processDefinitionName) {
        this.processDefinitionName = processDefinitionName;
    }
}
