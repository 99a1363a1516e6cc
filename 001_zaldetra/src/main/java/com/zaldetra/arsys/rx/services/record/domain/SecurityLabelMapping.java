package com.zaldetra.arsys.rx.services.record.domain;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A security label mapping that helps define permissions.
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public interface SecurityLabelMapping {
}
