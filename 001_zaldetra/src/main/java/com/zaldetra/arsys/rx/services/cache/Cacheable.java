/*
 * Marks an object as storable in a cache: it has a string id, exposes permissions, and is
 * serializable and cloneable.
 */
package com.zaldetra.arsys.rx.services.cache;

import java.io.Serializable;

public interface Cacheable extends PermissionAware, Cloneable, Serializable {
    public String getId();
}
