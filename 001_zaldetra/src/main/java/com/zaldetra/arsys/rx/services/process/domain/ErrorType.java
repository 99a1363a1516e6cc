/*
 * Tells business errors apart from exceptions for an error event.
 */
package com.zaldetra.arsys.rx.services.process.domain;

public enum ErrorType {
    BUSINESS_ERROR, EXCEPTION
}
