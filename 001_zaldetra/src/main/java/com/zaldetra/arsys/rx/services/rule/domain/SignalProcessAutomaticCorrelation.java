package com.zaldetra.arsys.rx.services.rule.domain;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Represents an automatic correlation of a signal to a receive task by an
 * automatic correlation key for use in a signal process instance action.
 * 
 * 
 * <p>
 * The properties on this class include the following:
 * </p>
 * 
 * <ul>
 * <li>Set the processCorrelationId property to a process variable name.</li>
 * </ul>
 * 
 * @see SignalProcessCorrelation
 * @see SignalProcessInstanceAction
 */
public class SignalProcessAutomaticCorrelation extends SignalProcessCorrelation {

    /**
     * The process variable name for automatic correlation. This value must not
     * be blank.
     */
    @NotBlank
    private String processCorrelationId;

    /**
     * Default constructor.
     */
    public SignalProcessAutomaticCorrelation() {
    }

    /**
     * Constructor.
     * 
     * @param processCorrelationId
     *            represents a key of the correlation
     */
    public SignalProcessAutomaticCorrelation(String processCorrelationId) {
        this.processCorrelationId = processCorrelationId;
    }

    /**
     * Gets the process variable name for automatic correlation.
     * 
     * @return the process variable name for automatic correlation
     */
    public String getProcessCorrelationId() {
        return processCorrelationId;
    }

    /**
     * Sets the process variable name for automatic correlation.
     * 
     * @param processCorrelationId
     *            the process variable name for automatic correlation
     */
    public void setProcessCorrelationId(String processCorrelationId) {
        this.processCorrelationId = processCorrelationId;
    }
}
