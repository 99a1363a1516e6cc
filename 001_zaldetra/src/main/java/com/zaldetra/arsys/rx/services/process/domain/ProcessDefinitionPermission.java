/*
 * Pairs a permission owner with the kind of access granted on a process definition. Both must be
 * non-null under validation, and the owner id is validated in turn.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.PermissionOwnerId;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class ProcessDefinitionPermission {

    @NotNull
    @Valid
    private PermissionOwnerId ownerId;
    
    @NotNull
    private ProcessDefinitionPermissionType type;
    
    public ProcessDefinitionPermission() {
        
    }
    
    public ProcessDefinitionPermission(final PermissionOwnerId ownerId, final ProcessDefinitionPermissionType permissionType) {
        this.ownerId = ownerId;
        this.type = permissionType;
    }

    public ProcessDefinitionPermissionType getType() {
        return type;
    }
    
    /**
     * Named setPermissionType while the getter is getType, so bean tools see a write-only
     * permissionType property and a read-only type property.
     */
    public void setPermissionType(ProcessDefinitionPermissionType permissionType) {
		this.type = permissionType;
	}

    public PermissionOwnerId getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(final PermissionOwnerId ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Labels the type as permissionType in the text, giving for example
     * ProcessDefinitionPermission [ownerId=..., permissionType=READ].
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("ProcessDefinitionPermission [ownerId=").append(ownerId).append(", permissionType=")
                .append(type).append("]").toString();
    }

}
