/*
 * Holds the settings used to create one named cache: its name, a maximum size, an initializer that
 * supplies entries, and a replication type. The name-only constructor leaves the size at zero and
 * the initializer null.
 */
package com.zaldetra.arsys.rx.services.cache;

public final class CacheConfiguration {

    public enum ReplicationType {
        REPLICATION, INVALIDATION
    }

    private String cacheName;
    private int maxSize;
    private CacheInitializer cacheInitializer;
    /**
     * Starts as INVALIDATION for both constructors and changes only through setReplicationType.
     */
    private ReplicationType replicationType = ReplicationType.INVALIDATION;

    public CacheConfiguration(String name) {
        this.cacheName = name;
    }

    public CacheConfiguration(String name, int maxSize, CacheInitializer cacheInitializer) {
        this.cacheName = name;
        this.maxSize = maxSize;
        this.cacheInitializer = cacheInitializer;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public String getCacheName() {
        return cacheName;
    }

    public CacheInitializer getCacheInitializer() {
        return cacheInitializer;
    }

    public ReplicationType getReplicationType() {
        return replicationType;
    }

    public void setReplicationType(ReplicationType replicationType) {
        this.replicationType = replicationType;
    }

}
