/*
 * Two access kinds with fixed integer codes, EXECUTE as 1 and READ as 2, plus a static map that
 * turns a code back into its constant.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ProcessDefinitionPermissionType {
    EXECUTE(1), READ(2);

    private final int val;

    private static final Map<Integer, ProcessDefinitionPermissionType> LOOKUP;

    static {
        LOOKUP = new HashMap<>();
        for (final ProcessDefinitionPermissionType s : EnumSet.allOf(ProcessDefinitionPermissionType.class))
            LOOKUP.put(s.getValue(), s);
    }

    private ProcessDefinitionPermissionType(final int v) {
        this.val = v;
    }

    /**
     * Returns null for any code other than 1 or 2, for example 0.
     */
    public static ProcessDefinitionPermissionType getEnum(final int value) {
        return LOOKUP.get(value);
    }

    public int getValue() {
        return val;
    }
}
