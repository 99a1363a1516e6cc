/*
 * Abstract base for every element that can sit in a process's flow, adding a required non-blank
 * guid to the metadata inherited from Definition.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Writes the concrete class name into a resourceType property, so Jackson can rebuild the right
 * subclass from JSON; any incoming scope property is ignored.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
@JsonIgnoreProperties(value = "scope")
public abstract class ProcessFlowElementDefinition extends Definition {

    @NotBlank
    private String guid;

    public ProcessFlowElementDefinition() {

    }

    /**
     * Fills the inherited Definition fields directly, in the same way as the ProcessDefinition
     * constructor.
     */
    public ProcessFlowElementDefinition(final String guid, final String name, final String description, final String lastChangedBy,
                                        final Date lastUpdateTime, final String owner, final String version, final DefinitionPropertyMap definitionPropertyMap) {
        this.guid = guid;
        this.name = name;
        this.description = description;
        this.lastChangedBy = lastChangedBy;
        this.lastUpdateTime = lastUpdateTime;
        this.owner = owner;
        // The single version argument fills both appVersionId and version, so the two start out
        // equal.
        this.appVersionId = version;
        this.version = version;
        this.definitionPropertyMap = definitionPropertyMap;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(final String guid) {
        this.guid = guid;
    }
}
