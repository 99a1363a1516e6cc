package com.zaldetra.arsys.rx.services.association.domain;

/**
 * Side of an association node.
 *
 */
public enum NodeSide {
    nodeA,
    nodeB
}
