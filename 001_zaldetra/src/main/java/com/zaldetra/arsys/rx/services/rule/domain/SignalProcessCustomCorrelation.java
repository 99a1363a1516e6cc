package com.zaldetra.arsys.rx.services.rule.domain;

import java.util.Map;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Represents a correlation of a signal to a receive task using a collection of
 * custom key value pairs.
 * 
 * <p>
 * The properties on this class include the following:
 * </p>
 * 
 * <ul>
 * <li>Set the callbackKeyValues property to a map of key value pairs that
 * represent key-values for callbacks.</li>
 * </ul>
 * 
 * @see SignalProcessCorrelation
 * @see SignalProcessInstanceAction
 */
public class SignalProcessCustomCorrelation extends SignalProcessCorrelation {

    /**
     * A map of key value pairs that represent key-values for callbacks. This
     * value must not be empty.
     */
    @NotEmpty
    private Map<String, String> callbackKeyValues;

    /**
     * Gets the map of key value pairs that represent key-values for callbacks.
     * 
     * @return the map of key value pairs that represent key-values for callbacks
     */
    public Map<String, String> getCallbackKeyValues() {
        return callbackKeyValues;
    }

    /**
     * Sets the map of key value pairs that represent key-values for callbacks.
     * 
     * @param callbackKeyValues
     *            the map of key value pairs that represent key-values for
     *            callbacks
     */
    public void setCallbackKeyValues(Map<String, String> callbackKeyValues) {
        this.callbackKeyValues = callbackKeyValues;
    }
}
