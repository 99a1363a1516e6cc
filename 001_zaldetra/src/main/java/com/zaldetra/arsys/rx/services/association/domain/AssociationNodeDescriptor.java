/*
 * Read-only record of where one node sits: the association definition's name and guid, the record
 * definition on that node, its side and its name. Every field is final and set only in the
 * constructor, and there are no setters, so a descriptor never changes after creation.
 */
package com.zaldetra.arsys.rx.services.association.domain;

/**
 * A container representing a node within an AssociationDefinition.
 */

public class AssociationNodeDescriptor {

    private final String associationDefinitionName;
    private final String associationDefintionGuid;
    private final String recordDefinitionName;
    /**
     * The side is kept as a plain string; nothing here checks it against the NodeSide values.
     */
    private final String nodeSide;
    private final String nodeName;

    public AssociationNodeDescriptor(String associationDefinitionName, String associationDefintionGuid, String recordDefinitionName, String nodeSide, String nodeName) {

        this.associationDefinitionName = associationDefinitionName;
        this.associationDefintionGuid = associationDefintionGuid;
        this.recordDefinitionName = recordDefinitionName;
        this.nodeSide = nodeSide;
        this.nodeName = nodeName;
    }

    public String getAssociationDefinitionName() {
        return associationDefinitionName;
    }

    public String getAssociationDefintionGuid() {
        return associationDefintionGuid;
    }

    public String getRecordDefinitionName() {
        return recordDefinitionName;
    }

    public String getNodeSide() {
        return nodeSide;
    }

    public String getNodeName() {
        return nodeName;
    }
}
