/*
 * Maps each kind of process flow node to a fixed integer code and back; the static block fills the
 * code-to-constant map once every constant exists.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum FlowNodeType{
    START_EVENT(1),
    END_EVENT(2),
    SERVICE_TASK(3),
    USER_TASK(4),
    RECEIVE_TASK(5),
    SUB_PROCESS(6),
    CALL_ACTIVITY(7),
    EXCLUSIVE_GATEWAY(8),
    PARALLEL_GATEWAY(9),
    BOUNDARY_EVENT(10);

    private int val;

    private static final Map<Integer, FlowNodeType> LOOKUP ;

    FlowNodeType(int val) {
        this.val = val;
    }

    /**
     * Looks the code up in the map, so an unassigned code such as 0 or 11 yields null rather than
     * throwing.
     */
    public static FlowNodeType getEnum(int value){
        return LOOKUP.get(value);
    }

    public int value() {
        return val;
    }

    static {
        LOOKUP = new HashMap<>();
        for (FlowNodeType s : EnumSet.allOf(FlowNodeType.class))
            LOOKUP.put(s.value(), s);
    }
}
