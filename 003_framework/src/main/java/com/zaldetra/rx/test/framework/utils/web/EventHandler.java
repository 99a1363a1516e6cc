package com.zaldetra.rx.test.framework.utils.web;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.events.AbstractWebDriverEventListener;

/**
 * Registered on an EventFiringWebDriver: passes each WebDriver error to the registered ErrorListeners.
 */
public class EventHandler extends AbstractWebDriverEventListener {

    private final List<ErrorListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ErrorListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onException(Throwable throwable, WebDriver driver) {
        for (ErrorListener listener : listeners) {
            listener.logError(throwable.getMessage());
        }
    }
}
