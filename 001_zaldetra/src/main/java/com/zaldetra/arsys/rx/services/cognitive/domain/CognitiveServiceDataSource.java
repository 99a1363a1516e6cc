/*
 * Abstract base for data sources; Jackson writes each concrete class name into a resourceType
 * property and uses it to pick the subclass when reading.
 */
package com.zaldetra.arsys.rx.services.cognitive.domain;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public abstract class CognitiveServiceDataSource {

    public CognitiveServiceDataSource() {
        super();
    }
}
