package com.zaldetra.arsys.rx.services.association.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Cardinality defines relationsip between two entities in the associations.
 * Values map to underlying storage values, ONE-TO-ONE=1, ONE-TO-MANY=2 and MANY-TO-MANY=3
 */
public enum Cardinality {
    ONE_TO_ONE(1),
    ONE_TO_MANY(2),
    MANY_TO_MANY(3);

    private int val;

    Cardinality(int val) {
        this.val = val;
    }

    private static final Map<Integer, Cardinality> LOOKUP = new HashMap<>();

    static {
        for (Cardinality nodeType : EnumSet.allOf(Cardinality.class)) {
            LOOKUP.put(nodeType.val, nodeType);
        }
    }

    public static Cardinality getEnum(int value) {

        return Cardinality.LOOKUP.get(value);
    }


    public int value() {
        return val;
    }
}
