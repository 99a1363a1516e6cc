/*
 * Visibility codes for view permissions: 1 for visible and 2 for hidden.
 */
package com.zaldetra.arsys.rx.services.view.domain;

public enum ViewDefinitionPermissionType {

    VISIBLE(1), HIDDEN(2);

    private final int value;

    ViewDefinitionPermissionType(int typeValue) {
        this.value = typeValue;
    }

    /**
     * Scans the constants in order and returns null when no code matches, e.g. getEnum(0).
     */
    public static ViewDefinitionPermissionType getEnum(int value) {
        for(ViewDefinitionPermissionType levEnum: values())
            if(levEnum.value == value) return levEnum;
        return null;
    }

    public int getTypeValue() {
        return value;
    }

}
