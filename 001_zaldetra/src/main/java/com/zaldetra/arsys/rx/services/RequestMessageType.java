/*
 * Severity of a RequestMessage; the order of declaration drives the sort order in
 * RequestMessage.compareTo.
 */
package com.zaldetra.arsys.rx.services;

public enum RequestMessageType {
    ERROR,
    WARNING,
    INFO,
}
