package com.zaldetra.arsys.rx.services.rule.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The type of record event. This should be one of the following:
 * 
 * <ul>
 * <li>ON_UPDATE indicates a rule triggered by a record modification.</li>
 * <li>ON_CREATE indicates a rule triggered by a record creation.</li>
 * <li>ON_DELETE indicates a rule triggered by a record deletion.</li>
 * <li>ON_IMPORT indicates a rule triggered by a record creation during an
 * import operation.</li>
 * <li>AFTER_UPDATE indicates a rule triggered after a record modification.</li>
 * <li>AFTER_CREATE indicates a rule triggered after a record creation.</li>
 * <li>AFTER_DELETE indicates a rule triggered after a record deletion.</li>
 * <li>AFTER_IMPORT indicates a rule triggered after a record creation during an
 * import operation.</li>
 * </ul>
 * 
 * @see RecordTriggerEvent
 */
public enum RecordEventType {

    ON_UPDATE(2), ON_CREATE(4), ON_DELETE(8), ON_IMPORT(16), AFTER_UPDATE(256), AFTER_CREATE(512), AFTER_DELETE(1024), AFTER_IMPORT(
            2048);

    private int val;
    private static final Map<Integer, RecordEventType> LOOKUP = new HashMap<Integer, RecordEventType>();

    static {
        for (RecordEventType recordEventType : EnumSet.allOf(RecordEventType.class)) {
            LOOKUP.put(recordEventType.val, recordEventType);
        }
    }

    private RecordEventType(final int val) {
        this.val = val;
    }

    /**
     * An accessor to get RecordEventType by the integer of the enum.
     * 
     * @param value
     *            The integer of the enum
     * 
     * @return RecordEventType matching the invoked integer, null if not found
     */
    public static RecordEventType getEnum(final int value) {
        return LOOKUP.get(value);
    }

    /**
     * An accessor to get RecordEventType by the string of the enum.
     * 
     * @param value
     *            The string of the enum
     * 
     * @return RecordEventType matching the invoked string, null if not found
     */
    public static RecordEventType getEnum(final String value) {
        try {
            return RecordEventType.valueOf(value);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * A simple method to get the int value corresponding to a enum type.
     * 
     * @return Integer corresponding to a enum type
     */
    public int value() {
        return val;
    }
}
