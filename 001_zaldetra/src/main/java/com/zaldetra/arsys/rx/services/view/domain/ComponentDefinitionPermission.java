/*
 * Pairs a permission owner with a visible or hidden setting for one view component; both fields
 * are plain mutable values.
 */
package com.zaldetra.arsys.rx.services.view.domain;

import com.zaldetra.arsys.rx.services.common.domain.PermissionOwnerId;

public class ComponentDefinitionPermission {

    private PermissionOwnerId ownerId;
    private ComponentDefinitionPermissionType type;

    public PermissionOwnerId getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(PermissionOwnerId ownerId) {
        this.ownerId = ownerId;
    }

    public ComponentDefinitionPermissionType getType() {
        return type;
    }

    public void setType(ComponentDefinitionPermissionType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Renders e.g. ComponentDefinitionPermission [ownerId=<owner>, type=HIDDEN], printing null
        // for unset fields.
        return new StringBuilder("ComponentDefinitionPermission [ownerId=").append(ownerId).append(", type=").append(type).append("]").toString();
    }

}
