/*
 * Abstract base for event flow nodes; it adds no state and only passes the shared metadata from
 * its constructor to FlowNodeDefinition.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;

import java.util.Date;

/**
 * Event nodes.
 */
public abstract class EventDefinition extends FlowNodeDefinition {

    public EventDefinition() {
        super();
    }

    public EventDefinition(String id, String name, String helpText, String lastChangedBy, Date lastUpdateTime, String owner, String version,
            DefinitionPropertyMap definitionPropertyMap) {
        super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap);
    }

}
