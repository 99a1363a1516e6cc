/*
 * Abstract base for task steps: it adds no fields and only forwards identity, audit, property-map
 * and multi-instance loop settings to ActivityDefinition, while each subclass supplies its own
 * node type.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;

import java.util.Date;

public abstract class TaskDefinition extends ActivityDefinition {

	public TaskDefinition() {
		
	}
	
	public TaskDefinition(String id, String name, String helpText, String lastChangedBy, Date lastUpdateTime,
			String owner, String version, DefinitionPropertyMap definitionPropertyMap,
			MultiInstanceLoopDefinition multiInstanceLoopCharacteristics) {
		super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap,
				multiInstanceLoopCharacteristics);
	}

}
