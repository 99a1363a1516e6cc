/*
 * Two permission levels, each with a fixed int code that maps to and from the enum.
 */
package com.zaldetra.arsys.rx.services.record.domain;

public enum FieldDefinitionPermissionType {
    VIEW(1), CHANGE(2);
    private final int val;

    private FieldDefinitionPermissionType(int v) {
        val = v;
    }

    /**
     * Linear scan over both constants; an unknown code, for example 3, returns null rather than
     * throwing.
     */
    public static FieldDefinitionPermissionType getEnum(int value) {
        for (FieldDefinitionPermissionType levEnum : values()) {
            if (levEnum.val == value) {
                return levEnum;
            }

        }

        return null;
    }

    public int getTypeValue() {
        return val;
    }
}
