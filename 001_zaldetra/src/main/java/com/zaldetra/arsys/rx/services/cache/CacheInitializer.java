/*
 * Supplies cache contents by cache name: the whole set for initial loading, or one entry by value.
 */
package com.zaldetra.arsys.rx.services.cache;

import java.util.Set;

public interface CacheInitializer {
    public Set<Cacheable> getObjectsForInit(String cacheName);

    public Cacheable get(String cacheName, String val);
}
