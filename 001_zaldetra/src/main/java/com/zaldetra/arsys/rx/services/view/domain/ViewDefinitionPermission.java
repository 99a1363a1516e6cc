/*
 * Pairs a permission owner with a VISIBLE or HIDDEN setting for a whole view, mirroring
 * ComponentDefinitionPermission but with its own type enum.
 */
package com.zaldetra.arsys.rx.services.view.domain;

import com.zaldetra.arsys.rx.services.common.domain.PermissionOwnerId;

public class ViewDefinitionPermission {

    private PermissionOwnerId ownerId;
    private ViewDefinitionPermissionType type;

    public PermissionOwnerId getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(PermissionOwnerId ownerId) {
        this.ownerId = ownerId;
    }

    public ViewDefinitionPermissionType getType() {
        return type;
    }

    public void setType(ViewDefinitionPermissionType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Produces e.g. ViewDefinitionPermission [ownerId=<owner>, type=VISIBLE]; unset fields
        // appear as null.
        return new StringBuilder("ViewDefinitionPermission [ownerId=").append(ownerId).append(", type=").append(type).append("]").toString();
    }

}
