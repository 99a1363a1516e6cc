/*
 * Polls the current page through a JavascriptExecutor until AngularJS's $http service reports no
 * pending requests. The polling uses a FluentWait whose interval and timeout come from AutoConfig.
 * Both public entry points first check whether window.angular is defined and return at once when
 * it is not, so a page without AngularJS costs a single script call. The two-argument variant also
 * logs every poll result and passes a failed wait to an ErrorListener before rethrowing it. The
 * class holds no state.
 */
package com.zaldetra.rx.test.framework.utils.web;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Wait;

/**
 * Provides the methods to work with AngularJS
 */
@SuppressWarnings({"StaticVariableName", "PublicStaticCollectionField"})
public final class AngularJs {
    // Script for executeAsyncScript: WebDriver appends a callback as the last argument, and
    // $browser calls it once no requests are outstanding.
    private static final String ANGULAR_REQUESTS_ASYNC_WAIT_JS = "var callback = arguments[arguments.length - 1];"
            + "angular.element(document.body).injector().get('$browser')"
            + ".notifyWhenNoOutstandingRequests(callback);";

    // Synchronous check that returns true when the $http pendingRequests list is empty; it looks
    // up the injector from document rather than document.body.
    private static final String ANGULAR_PENDING_REQUESTS_SYNC_JS = "return angular.element(document).injector().get('$http').pendingRequests.length === 0;";

    // Only static members, so no instances are needed.
    private AngularJs() {
    }

    /**
     * Waits for all AngularJS based asynchronous requests to be completed
     *
     * @param driver a WebDriver instance
     * @throws TimeoutException if  AngularJS based asynchronous requests are not completed within timeout seconds
     */
    public static void waitForAngularRequestsToFinish(WebDriver driver) {
        AutoLog.getLogger().debug("Started to wait for AngularJS requests to complete");
        // A page without AngularJS would make the injector lookup in the poll script fail, so the
        // wait is skipped entirely.
        if (!isAngularAvailable(driver)) {
            AutoLog.getLogger().debug("AngularJS wait is missing, wait is not required there");
            return;
        }
        // Ignoring WebDriverException turns a script error during one poll, for example while the
        // page is still loading, into another poll. The wait only ends with a TimeoutException
        // after AutoConfig.getTimeout() seconds.
        Wait<WebDriver> wait = new FluentWait<>(driver)
                .pollingEvery(AutoConfig.getPoolingInterval(), TimeUnit.SECONDS)
                .withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                .ignoring(WebDriverException.class);
        wait.until(input -> {
                           boolean result = (Boolean) ((JavascriptExecutor) driver)
                                   .executeScript(ANGULAR_PENDING_REQUESTS_SYNC_JS);
                           return result;
                       }
        );
    }

    /**
     * Waits for all AngularJS based asynchronous requests to be completed
     *
     * @param driver        a WebDriver instance
     * @param errorListener an Error Listener to log errors
     * @throws TimeoutException if  AngularJS based asynchronous requests are not completed within timeout seconds
     */
    public static void waitForAngularRequestsToFinish(WebDriver driver, ErrorListener errorListener) {
        AutoLog.getLogger().debug("Started to wait for AngularJS requests to complete");
        // This check sits outside the try block, so an error here is not reported to the listener.
        if (!isAngularAvailable(driver)) {
            AutoLog.getLogger().debug("AngularJS wait is missing, wait is not required there");
            return;
        }
        // The catch covers the TimeoutException from until as well as any unchecked error from the
        // setup.
        try {
            Wait<WebDriver> wait = new FluentWait<>(driver)
                    .pollingEvery(AutoConfig.getPoolingInterval(), TimeUnit.SECONDS)
                    .withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                    .ignoring(WebDriverException.class);
            wait.until(input -> {
                               boolean result = (Boolean) ((JavascriptExecutor) driver)
                                       .executeScript(ANGULAR_PENDING_REQUESTS_SYNC_JS);
                               AutoLog.getLogger().debug("Waiting for AngularJS status: " + result);
                               return result;
                           }
            );
        } catch (Exception e) {
            if (null != errorListener) {
                errorListener.logError("Timeout waiting for Angular Request To Finish" + e.getMessage());
            }
            // The listener only records the failure; rethrowing still fails the calling test.
            throw e;
        }

        AutoLog.getLogger().debug("AngularJS wait completed");
    }

    private static boolean isHomePageOpened(WebDriver driver) {
        return driver.getCurrentUrl().matches("about:blank|data:,|^.*localhost.*$");
    }

    private static boolean isAngularAvailable(@NotNull final WebDriver wd) {
        // JavaScript loose inequality treats null like undefined, so a window.angular of null also
        // counts as unavailable.
        return (Boolean) ((JavascriptExecutor) wd).executeScript("return window.angular != undefined;");
    }
}
