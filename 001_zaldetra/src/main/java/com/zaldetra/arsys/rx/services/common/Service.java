package com.zaldetra.arsys.rx.services.common;

/**
 * Marker interface for services.
 */
public interface Service {
}
