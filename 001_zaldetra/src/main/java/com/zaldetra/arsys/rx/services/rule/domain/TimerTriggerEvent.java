package com.zaldetra.arsys.rx.services.rule.domain;

/**
 * Represents a rule triggered by a timer event.
 * 
 * <p>
 * The properties on this class include the following:
 * </p>
 * 
 * <ul>
 * <li>Set the poolNumber property to the pool number of the timer.</li>
 * <li>Set the timeCriteria property to a TimeCriteria sub-class that describes
 * the interval at which the timer triggers the event.</li>
 * </ul>
 * 
 * 
 * @see TimeCriteria
 * @see TriggerEvent
 */
public class TimerTriggerEvent extends TriggerEvent {

    /**
     * The time frame that specifies when the action is triggered by the timer.
     */
    private TimeCriteria timeCriteria;

    /**
     * The pool number of the timer.
     */
    private Integer poolNumber;

    /**
     * Default constructor.
     */
    public TimerTriggerEvent() {
    }

    /**
     * Constructor with arguments.
     * 
     * @param timeCriteria
     *            an TimeCriteria object.
     * @param poolNumber
     *            the poolNumber.
     */
    public TimerTriggerEvent(TimeCriteria timeCriteria, Integer poolNumber) {
        this.timeCriteria = timeCriteria;
        this.poolNumber = poolNumber;
    }

    /**
     * Gets the time frame that specifies when the action is triggered by the
     * timer.
     * 
     * @return the time frame that specifies when the action is triggered by the
     *         timer
     */
    public TimeCriteria getTimeCriteria() {
        return timeCriteria;
    }

    /**
     * Sets the time frame that specifies when the action is triggered by the
     * timer.
     * 
     * @param timeCriteria
     *            the time frame that specifies when the action is triggered by
     *            the timer
     */
    public void setTimeCriteria(TimeCriteria timeCriteria) {
        this.timeCriteria = timeCriteria;
    }
    
    /**
     * Gets the pool number.
     * 
     * @return the pool number
     */
    public Integer getPoolNumber() {
        return poolNumber;
    }

    /**
     * Sets the pool number.
     * 
     * @param poolNumber
     *            the pool number
     */
    public void setPoolNumber(Integer poolNumber) {
        this.poolNumber = poolNumber;
    }
}
