/*
 * Abstract base for gateway flow nodes that adds no state of its own. Both constructors pass
 * straight through to FlowNodeDefinition, so subclasses get the shared definition metadata (guid,
 * name, owner, version, property map) unchanged.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;

import java.util.Date;

public abstract class GatewayDefinition extends FlowNodeDefinition {

    public GatewayDefinition() {
        super();
    }

    public GatewayDefinition(final String guid, final String name, final String description,
                             final String lastChangedBy, final Date lastUpdateTime, final String owner,
                             final String version, final DefinitionPropertyMap definitionPropertyMap) {
        super(guid, name, description, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap);
    }
}
