package com.zaldetra.arsys.rx.services.rule.domain;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Represents an action that a custom rule executes.
 * 
 * @see CustomRuleAction
 * @see ProcessInstanceAction
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public abstract class RuleAction {
}
