/*
 * Names the two kinds of link change: associate and disassociate.
 */
package com.zaldetra.arsys.rx.services.association.domain;

public enum Operation {
    ASSOCIATE,
    DISASSOCIATE
}
