/*
 * Exposes the group or role permissions attached to an object.
 */
package com.zaldetra.arsys.rx.services.cache;

import java.util.Collection;

public interface PermissionAware {
    public Collection<PermissionItem> getPermissions();
}
