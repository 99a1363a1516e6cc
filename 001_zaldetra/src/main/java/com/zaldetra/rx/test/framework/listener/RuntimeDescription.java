package com.zaldetra.rx.test.framework.listener;

/**
 * A test that describes itself while it runs.
 */
public interface RuntimeDescription {

    String getTestDescription();
}
