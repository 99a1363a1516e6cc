package com.zaldetra.arsys.rx.services.rule.domain;

import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;

import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Represents an action to execute a custom action.
 * 
 * @see RuleAction
 */
public class CustomRuleAction extends RuleAction {

    /**
     * The name of the action type.
     */
    @NotEmpty
    private String actionTypeName;

    /**
     * The input mappings for the custom action.
     */
    @Valid
    private List<AssignmentExpression> inputMap;

    /**
     * The output mappings for the custom action.
     */
    @Valid
    private List<AssignmentExpression> outputMap;

    /**
     * The value of the option which determines if the action runs as a regular
     * user.
     */
    private Boolean runAsUser;

    /**
     * Gets the input mappings for the custom action.
     * 
     * @return the input mappings for the custom action
     */
    public List<AssignmentExpression> getInputMap() {
        return inputMap;
    }

    /**
     * Sets the input mappings for the custom action.
     * 
     * @param inputMap
     *            the input mappings for the custom action
     */
    public void setInputMap(List<AssignmentExpression> inputMap) {
        this.inputMap = inputMap;
    }

    /**
     * Gets the output mappings for the custom action.
     * 
     * @return the output mappings for the custom action
     */
    public List<AssignmentExpression> getOutputMap() {
        return outputMap;
    }

    /**
     * Sets the output mappings for the custom action.
     * 
     * @param outputMap
     *            the output mappings for the custom action
     */
    public void setOutputMap(List<AssignmentExpression> outputMap) {
        this.outputMap = outputMap;
    }

    /**
     * Gets the name of the action type.
     * 
     * @return the name of the action type
     */
    public String getActionTypeName() {
        return actionTypeName;
    }

    /**
     * Sets the name of the action type.
     * 
     * @param actionTypeName
     *            the name of the action type.
     */
    public void setActionTypeName(String actionTypeName) {
        this.actionTypeName = actionTypeName;
    }

    /**
     * Gets the value of the option which determines if the action runs as a
     * regular user.
     * 
     * @return the value of the option which determines if the action runs as a
     *         regular user
     */
    public Boolean getRunAsUser() {
        return runAsUser;
    }

    /**
     * Sets the value of the option which determines if the action runs as a
     * regular user.
     * 
     * @param runAsUser
     *            the value of the option which determines if the action runs as
     *            a regular user
     */
    public void setRunAsUser(Boolean runAsUser) {
        this.runAsUser = runAsUser;
    }
}
