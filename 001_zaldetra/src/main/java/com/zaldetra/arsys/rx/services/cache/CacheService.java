/*
 * Declares operations on named caches: creating a cache from a CacheConfiguration; adding,
 * updating, reading and deleting Cacheable entries by key; and clearing, resetting or removing a
 * whole cache.
 */
package com.zaldetra.arsys.rx.services.cache;

import java.util.Set;

public interface CacheService {
    public void createCache(CacheConfiguration cacheConfig);

    public void create(String cacheName, Cacheable value);

    public void update(String cacheName, Cacheable value);

    public void delete(String cacheName, String key);

    public Cacheable get(String cacheName, String key);

    public Set<Cacheable> getAll(String cacheName);

    public void deleteAll(String cacheName);

    public boolean cacheExists(String cacheName);

    public void deleteCache(String cacheName);

    public void resetCache(String cacheName);
}
