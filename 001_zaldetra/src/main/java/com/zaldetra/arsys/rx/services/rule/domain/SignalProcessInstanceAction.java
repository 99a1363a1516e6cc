package com.zaldetra.arsys.rx.services.rule.domain;

import com.zaldetra.arsys.rx.services.common.domain.AssignmentExpression;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Represents an action to signal a process instance.
 * 
 * 
 * <p>
 * The properties on this class include the following:
 * </p>
 * 
 * <ul>
 * <li>Set the correlation property to a correlation sub-class that describes
 * the mechanism for correlating this signal with a receive task.</li>
 * <li>Set the inputMap property to a list of input data mappings.</li>
 * <li>Set the receiveTaskName property to the name of a selected receive
 * task.</li>
 * </ul>
 * 
 * @see RuleAction
 * @see SignalProcessCorrelation
 * @see SignalProcessCustomCorrelation
 * @see SignalProcessAutomaticCorrelation
 * @see AssignmentExpression
 */
public class SignalProcessInstanceAction extends ProcessInstanceAction {

    /**
     * The mechanism for correlating the signal to a receive task. This value
     * must not be null.
     */
    @NotNull
    private SignalProcessCorrelation correlation;

    /**
     * The list of input data mappings.
     */
    @Valid
    private List<AssignmentExpression> inputMap;

    /**
     * The name of the receive task being signaled. This value is optional.
     */
    private String receiveTaskName;

    /** Instantiates a new signal process instance action. */
    public SignalProcessInstanceAction() {
        this.inputMap = new ArrayList<AssignmentExpression>();
    }

    /**
     * Gets the mechanism for correlation the signal to a receive task.
     * 
     * @return the mechanism for correlation the signal to a receive task
     */
    public SignalProcessCorrelation getCorrelation() {
        return correlation;
    }

    /**
     * Sets the mechanism for correlation the signal to a receive task.
     * 
     * @param correlation
     *            the mechanism for correlation the signal to a receive task
     */
    public void setCorrelation(SignalProcessCorrelation correlation) {
        this.correlation = correlation;
    }

    /**
     * Gets the input maps for the signal process instance action.
     * 
     * @return the input maps for the signal process instance action
     */
    public List<AssignmentExpression> getInputMap() {
        return inputMap;
    }

    /**
     * Sets the input maps for the signal process instance action.
     * 
     * @param inputMap
     *            the input maps for the signal process instance action
     */
    public void setInputMap(List<AssignmentExpression> inputMap) {
        this.inputMap = inputMap;
    }

    /**
     * Gets the name of the receive task being signaled.
     * 
     * @return the name of the receive task being signaled
     */
    public String getReceiveTaskName() {
        return receiveTaskName;
    }

    /**
     * Sets the name of the receive task being signaled.
     * 
     * @param receiveTaskName
     *            the name of the receive task being signaled
     */
    public void setReceiveTaskName(String receiveTaskName) {
        this.receiveTaskName = receiveTaskName;
    }
}
