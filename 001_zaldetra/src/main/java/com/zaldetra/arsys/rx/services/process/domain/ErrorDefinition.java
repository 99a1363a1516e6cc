package com.zaldetra.arsys.rx.services.process.domain;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Process errors for root process.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.CLASS,
        include = JsonTypeInfo.As.PROPERTY,
        property = "resourceType")
public abstract class ErrorDefinition {

}
