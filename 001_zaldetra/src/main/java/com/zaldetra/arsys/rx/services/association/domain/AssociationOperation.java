/*
 * Abstract base for operations on one side of an association, carrying the association definition
 * name and the side. Jackson reads the resourceType property to decide which of the three listed
 * subclasses to build.
 */
package com.zaldetra.arsys.rx.services.association.domain;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Parent class for custom Associate and Disassociate operations to be performed on an AssociationNode.
 *
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME
    ,include = JsonTypeInfo.As.PROPERTY
    ,property = "resourceType"
)
@JsonSubTypes({
    // Each type id is a fixed string equal to a subclass's full class name; JSON must carry
    // exactly that value in resourceType, and an unlisted value fails deserialization.
    @JsonSubTypes.Type(value = AssociateOperation.class, name = "com.zaldetra.arsys.rx.services.association.domain.AssociateOperation")
    ,@JsonSubTypes.Type(value = DisassociateOperation.class, name = "com.zaldetra.arsys.rx.services.association.domain.DisassociateOperation")
    ,@JsonSubTypes.Type(value = CreateAndAssociateOperation.class, name = "com.zaldetra.arsys.rx.services.association.domain.CreateAndAssociateOperation")
})
public abstract class AssociationOperation {

    @NotBlank
    private String associationDefinitionName;

    // Carries no constraint, so it may still be null after validation.
    private NodeSide nodeSide;

    public AssociationOperation() {
    }

    public String getAssociationDefinitionName() {
        return associationDefinitionName;
    }

    public void setAssociationDefinitionName(String associationDefinitionName) {
        this.associationDefinitionName = associationDefinitionName;
    }

    public NodeSide getNodeSide() {
        return nodeSide;
    }

    public void setNodeSide(NodeSide nodeSide) {
        this.nodeSide = nodeSide;
    }
}
