package com.zaldetra.arsys.rx.services.rule.domain;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * The base class for correlating a signal to a receive task.
 * 
 * @see SignalProcessInstanceAction
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public abstract class SignalProcessCorrelation {
}
