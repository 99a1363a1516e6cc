package com.zaldetra.arsys.rx.services.rule.domain;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Represents the conditions that trigger the custom rule.
 * 
 * @see RecordTriggerEvent
 * @see TimerTriggerEvent
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public abstract class TriggerEvent {
}
