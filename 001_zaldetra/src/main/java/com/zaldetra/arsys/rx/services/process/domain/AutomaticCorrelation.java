package com.zaldetra.arsys.rx.services.process.domain;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Process instance correlation using a process correlation ID.
 */
public class AutomaticCorrelation extends Correlation {

    @NotBlank
    private String processCorrelationId;

    public AutomaticCorrelation() {
        super();
    }

    /**
     * @param processCorrelationId
     */
    public AutomaticCorrelation(String processCorrelationId) {
        super();
        this.processCorrelationId = processCorrelationId;
    }

    /**
     * Get process correlation id.
     *
     * @return process correlation id.
     */
    public String getProcessCorrelationId() {
        return processCorrelationId;
    }

    /**
     * Set process correlation id.
     *
     * @param processCorrelationId process correlation id as string.
     */
    public void setProcessCorrelationId(String processCorrelationId) {
        this.processCorrelationId = processCorrelationId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AutomaticCorrelation [processCorrelationId=");
        builder.append(processCorrelationId);
        builder.append("]");
        return builder.toString();
    }

}
