/*
 * End event node with an optional event type, which is validated through @Valid only when present.
 * getNodeType fixes END_EVENT and is left out of JSON.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import javax.validation.Valid;

/**
 * End event definition.
 */
public class EndEventDefinition extends EventDefinition {

    @Valid
    private EventTypeDefinition event;

    public EndEventDefinition() {
        super();
    }

    /**
     * This constructor takes no event; call setEvent afterwards, or the event stays null.
     */
    public EndEventDefinition(String id, String name, String helpText, String lastChangedBy, Date lastUpdateTime, String owner, String version,
            DefinitionPropertyMap definitionPropertyMap) {
        super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap);
    }

    public EventTypeDefinition getEvent() {
        return event;
    }

    public void setEvent(EventTypeDefinition event) {
        this.event = event;
    }

    @Override
    @JsonIgnore
    public FlowNodeType getNodeType() {
        return FlowNodeType.END_EVENT;
    }

}
