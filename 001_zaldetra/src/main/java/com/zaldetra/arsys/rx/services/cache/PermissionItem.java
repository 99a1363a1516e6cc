/*
 * Grants one group or role a permission level of none, read, or read-write.
 */
package com.zaldetra.arsys.rx.services.cache;

public interface PermissionItem {
    public static enum PermissionLevel{
        NONE,
        READ,
        READ_WRITE
    }
    
    public String getGroupOrRoleName();
    
    public PermissionLevel getPermissionLevel();
}
