/*
 * Lists whether a component is visible (1) or hidden (2) and converts integer codes back through a
 * map filled once by a static block when the enum loads.
 */
package com.zaldetra.arsys.rx.services.view.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ComponentDefinitionPermissionType {

    VISIBLE(1), HIDDEN(2);

    private final int value;
    private static final Map<Integer, ComponentDefinitionPermissionType> COMPONENTDEFINITION_PERMISSION_TYPE_VALUE_BY_ENUMERATOR = new HashMap<Integer, ComponentDefinitionPermissionType>();
    static
    {
        for(ComponentDefinitionPermissionType levEnum: EnumSet.allOf(ComponentDefinitionPermissionType.class))
        {
            COMPONENTDEFINITION_PERMISSION_TYPE_VALUE_BY_ENUMERATOR.put(levEnum.value, levEnum);
        }
    }

    ComponentDefinitionPermissionType(int typeValue) {
        this.value = typeValue;
    }
    public int getValue() {
        return value;
    }
    /**
     * Looks the code up in that map; codes other than 1 and 2, e.g. 0, return null.
     */
    public static ComponentDefinitionPermissionType getEnum(int value) {
        return COMPONENTDEFINITION_PERMISSION_TYPE_VALUE_BY_ENUMERATOR.get(value);
    }
}
