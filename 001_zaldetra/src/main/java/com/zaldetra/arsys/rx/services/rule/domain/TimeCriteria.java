package com.zaldetra.arsys.rx.services.rule.domain;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Represents the time frame that specifies when the action is triggered by the
 * timer.
 * 
 * 
 * @see TimerTriggerEvent
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public abstract class TimeCriteria {

}
