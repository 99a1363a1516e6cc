package com.zaldetra.arsys.rx.services.rule.domain;

import java.util.Set;

/**
 * Represents a custom rule triggered by a record event.
 * 
 * 
 * <p>
 * The properties on this class include the following:
 * </p>
 * 
 * <ul>
 * <li>Set the eventTypes property to a set of record event types that will
 * trigger the rule.</li>
 * <li>Set the executionOrder property to a number that represents the order in
 * which this rule is executed compared with other rules triggered by the same
 * event.</li>
 * </ul>
 * 
 * 
 * @see RecordEventType
 */
public class RecordTriggerEvent extends TriggerEvent {

    /**
     * The events that trigger the rule.
     */
    private Set<RecordEventType> eventTypes;

    /**
     * The order number that determines this rule’s place in a custom rule
     * execution sequence.
     */
    private int executionOrder;

    /**
     * Default Constructor.
     */
    public RecordTriggerEvent() {
    }

    /**
     * @param eventTypes The set of record event types. When any of these events occur
     *            the rule gets triggered.
     * @param executionOrder The execution order is an integer value representing the order to
     *            evaluate the rule.
     */
    public RecordTriggerEvent(Set<RecordEventType> eventTypes, int executionOrder) {
        this.eventTypes = eventTypes;
        this.executionOrder = executionOrder;
    }

    /**
     * Gets the set of record event types.
     * 
     * @return The set of record event types. When any of the
     *         events in this set occur the rule gets fired
     */
    public Set<RecordEventType> getEventTypes() {
        return eventTypes;
    }

    /**
     * Sets the set of trigger events.
     * 
     * @param eventTypes
     *            The set of trigger events
     */
    public void setEventTypes(Set<RecordEventType> eventTypes) {
        this.eventTypes = eventTypes;
    }

    /**
     * Gets the execution order determines the order in which the rule is
     * evaluated compared to other rules.
     * 
     * @return executionOrder is an integer value representing the order to
     *         evaluate the rule.
     */
    public int getExecutionOrder() {
        return executionOrder;
    }

    /**
     * Sets the execution order.
     * 
     * @param executionOrder
     *            the execution order
     */
    public void setExecutionOrder(int executionOrder) {
        this.executionOrder = executionOrder;
    }
}
