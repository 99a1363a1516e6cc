package com.zaldetra.rx.test.framework.listener;

import java.util.List;

/**
 * A test that collects the messages logged while it runs.
 */
public interface TestLogger {

    List<String> getMessages();

    void addMessage(String message);
}
