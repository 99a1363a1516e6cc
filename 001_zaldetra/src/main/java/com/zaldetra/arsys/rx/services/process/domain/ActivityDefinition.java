/*
 * Abstract base for activity flow nodes that adds an optional multi-instance loop definition to
 * FlowNodeDefinition's common fields. The full constructor passes the shared metadata unchanged to
 * the parent constructor and then stores the loop definition.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;

import java.util.Date;

/**
 * Base activity definition.
 */
public abstract class ActivityDefinition extends FlowNodeDefinition {

    /**
     * The no-argument constructor leaves this null; the full constructor stores whatever is
     * passed, including null.
     */
    private MultiInstanceLoopDefinition multiInstanceLoopDefinition;

    public ActivityDefinition() {
        super();
    }

    public ActivityDefinition(String id, String name, String helpText, String lastChangedBy, Date lastUpdateTime,
            String owner, String version, DefinitionPropertyMap definitionPropertyMap,
            MultiInstanceLoopDefinition multiInstanceLoopDefinition) {
        super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap);
        this.multiInstanceLoopDefinition = multiInstanceLoopDefinition;
    }

    public MultiInstanceLoopDefinition getMultiInstanceLoopDefinition() {
        return multiInstanceLoopDefinition;
    }

    public void setMultiInstanceLoopDefinition(MultiInstanceLoopDefinition multiInstanceLoopDefinition) {
        this.multiInstanceLoopDefinition = multiInstanceLoopDefinition;
    }

}
