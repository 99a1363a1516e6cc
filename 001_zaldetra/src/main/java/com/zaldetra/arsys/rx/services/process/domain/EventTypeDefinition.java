package com.zaldetra.arsys.rx.services.process.domain;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Different types of events that are supported.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.CLASS,
        include = JsonTypeInfo.As.PROPERTY,
        property = "resourceType")
public interface EventTypeDefinition {

}
