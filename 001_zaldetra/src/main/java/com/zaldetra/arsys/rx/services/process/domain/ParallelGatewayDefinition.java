/*
 * Represents a gateway definition whose node type is always a parallel gateway. It holds no state
 * beyond what the superclass constructor receives.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

public class ParallelGatewayDefinition extends GatewayDefinition {

    /**
     * Needed for Jackson deserialization when no creator is annotated; it leaves all inherited
     * fields unset.
     */
    public ParallelGatewayDefinition() {

    }

    public ParallelGatewayDefinition(final String guid, final String name, final String description,
                                     final String lastChangedBy, final Date lastUpdateTime, final String owner,
                                     final String version, final DefinitionPropertyMap definitionPropertyMap) {
        super(guid, name, description, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap);
    }

    /**
     * JsonIgnore leaves the node-type property out of serialized definitions, so the class alone
     * decides the type.
     */
    @JsonIgnore
    @Override
    public FlowNodeType getNodeType() {
        return FlowNodeType.PARALLEL_GATEWAY;
    }
}
