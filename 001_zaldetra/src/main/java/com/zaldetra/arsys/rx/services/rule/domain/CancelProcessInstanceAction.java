package com.zaldetra.arsys.rx.services.rule.domain;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Represents canceling a process instance action.
 * 
 * A cancellation reason may be included.
 * 
 * @see ProcessInstanceAction
 */
public class CancelProcessInstanceAction extends ProcessInstanceAction {

    /**
     * Unique correlation key (Business Context Object GUID) of the process
     * instance to be cancelled. This value must not be blank.
     */
    @NotBlank
    private String processContextKey;

    /**
     * The reason for cancelling the process instance.
     */
    private String cancelReason;

    /**
     * Gets the unique correlation key (Business Context Object GUID) of the
     * process instance to be cancelled.
     * 
     * @return the unique correlation key (Business Context Object GUID) of the
     *         process instance to be cancelled
     */
    public String getProcessContextKey() {
        return processContextKey;
    }

    /**
     * Sets the unique correlation key (Business Context Object GUID) of the
     * process instance to be cancelled.
     * 
     * @param processContextKey
     *            the unique correlation key (Business Context Object GUID) of
     *            the process instance to be cancelled
     */
    public void setProcessContextKey(String processContextKey) {
        this.processContextKey = processContextKey;
    }

    /**
     * Gets the reason for the process instance cancellation.
     * 
     * @return the reason for the process instance cancellation.
     */
    public String getCancelReason() {
        return cancelReason;
    }

    /**
     * Sets the reason for the process instance cancellation.
     * 
     * @param cancelComment
     *            the reason for the process instance cancellation
     */
    public void setCancelReason(String cancelComment) {
        this.cancelReason = cancelComment;
    }
}
