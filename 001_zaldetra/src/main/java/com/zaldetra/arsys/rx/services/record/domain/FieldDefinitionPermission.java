/*
 * Pairs a permission owner with a FieldDefinitionPermissionType; both are plain mutable fields,
 * either of which may be null.
 */
package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.common.domain.PermissionOwnerId;

public class FieldDefinitionPermission {
    private PermissionOwnerId ownerId;
    private FieldDefinitionPermissionType type;

    public PermissionOwnerId getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(PermissionOwnerId ownerId) {
        this.ownerId = ownerId;
    }

    public FieldDefinitionPermissionType getType() {
        return type;
    }

    public void setType(FieldDefinitionPermissionType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints both fields, showing "null" for any that is unset.
        return "FieldDefinitionPermission [ownerId=" + ownerId + ", type=" + type + "]";
    }
    
   
}
