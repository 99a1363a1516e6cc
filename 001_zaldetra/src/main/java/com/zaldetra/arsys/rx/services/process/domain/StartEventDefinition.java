/*
 * Marks the start event of a process: it adds no state to EventDefinition and only fixes the node
 * kind as START_EVENT, kept out of JSON output by @JsonIgnore.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

public class StartEventDefinition extends EventDefinition {

	public StartEventDefinition() {

	}

	public StartEventDefinition(String id, String name, String helpText, String lastChangedBy, Date lastUpdateTime,
			String owner, String version, DefinitionPropertyMap definitionPropertyMap) {
		super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap);
	}

	@Override
	@JsonIgnore
	public FlowNodeType getNodeType() {
		return FlowNodeType.START_EVENT;
	}

}
