/*
 * Event node attached to another flow node, named by attachedToNode, that carries the event type
 * it reacts to. Bean validation requires both fields, and event is also validated recursively.
 * getNodeType fixes BOUNDARY_EVENT and is not written as a JSON property.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Boundary events.
 */
public class BoundaryEventDefinition extends EventDefinition {

    /***
     * ID of the definition where the event is attached to.
     */
    @NotBlank
    private String attachedToNode;

    @NotNull
    @Valid
    private EventTypeDefinition event;

    public BoundaryEventDefinition() {
        super();
    }

    /**
     * In this argument order, attachedToNode and event come between helpText and lastChangedBy,
     * not at the end as in the parent constructor.
     */
    public BoundaryEventDefinition(String id, String name, String helpText, String attachedToNode,
            EventTypeDefinition event, String lastChangedBy, Date lastUpdateTime, String owner, String version, DefinitionPropertyMap definitionPropertyMap) {
        super(id, name, helpText, lastChangedBy, lastUpdateTime, owner, version, definitionPropertyMap);
        this.attachedToNode = attachedToNode;
        this.event = event;
    }

    public String getAttachedToNode() {
        return attachedToNode;
    }

    public void setAttachedToNode(String attachedToNode) {
        this.attachedToNode = attachedToNode;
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
        return FlowNodeType.BOUNDARY_EVENT;
    }

}
