package com.zaldetra.rx.test.framework.listener;

/**
 * Receives the errors met while driving the browser (passed on by the EventHandler, or logged by pages and elements).
 */
public interface ErrorListener {

    void logError(String message);
}
