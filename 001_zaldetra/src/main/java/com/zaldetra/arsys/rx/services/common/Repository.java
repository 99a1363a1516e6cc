package com.zaldetra.arsys.rx.services.common;

/**
 * Marker interface for repositories of entities of type T keyed by K.
 */
public interface Repository<T, K> {}
