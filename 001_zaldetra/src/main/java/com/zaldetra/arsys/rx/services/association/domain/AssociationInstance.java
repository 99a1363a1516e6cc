/*
 * Holds one concrete link between a side A record and a side B record, named by the association
 * definition that governs it. The no-argument constructor leaves all three fields null for setters
 * or JSON to fill.
 */
package com.zaldetra.arsys.rx.services.association.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;

/**
 * Data necessary to define an AssociationInstance.
 */
public class AssociationInstance implements Identifiable<String> {

    private String nodeAId;
    private String nodeBId;
    private String associationDefinitionName;

    public AssociationInstance() {
    }

    public AssociationInstance(String nodeAId, String nodeBId, String associationDefinitionName) {
        this.nodeAId = nodeAId;
        this.nodeBId = nodeBId;
        this.associationDefinitionName = associationDefinitionName;
    }

    public String getNodeAId() {
        return nodeAId;
    }

    public void setNodeAId(String nodeAId) {
        this.nodeAId = nodeAId;
    }

    public String getNodeBId() {
        return nodeBId;
    }

    public void setNodeBId(String nodeBId) {
        this.nodeBId = nodeBId;
    }

    public String getAssociationDefinitionName() {
        return associationDefinitionName;
    }

    public void setAssociationDefinitionName(String associationDefinitionName) {
        this.associationDefinitionName = associationDefinitionName;
    }

    /**
     * Always null, so this type exposes no id through Identifiable; anything keyed on getId cannot
     * tell two instances apart.
     */
    @Override
    public String getId() {
        return null;
    }
}
