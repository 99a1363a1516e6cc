/*
 * Sets up the browser side of a UI test class, with the browser created before the class's tests
 * and quit after them. initialise wraps the managed WebDriver in an EventFiringWebDriver, creates
 * an EventHandler and derives the home URL from the application name. The driver, home URL and
 * handler are published as JGiven scenario state by field name, so stages with fields of the same
 * names, such as BaseUITestGiven, receive them. The login, logout and open helpers then drive that
 * one shared driver.
 */
package com.zaldetra.rx.test.framework;

import com.zaldetra.rx.test.framework.config.ServerInfo;
import com.zaldetra.rx.test.framework.pages.LoginPage;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.zaldetra.rx.test.framework.utils.web.EventHandler;
import com.zaldetra.rx.test.framework.utils.web.WebDriverManager;
import com.tngtech.jgiven.annotation.ProvidedScenarioState;
import com.tngtech.jgiven.annotation.ScenarioState;

import org.json.JSONException;
import org.openqa.selenium.By;
import org.openqa.selenium.support.events.EventFiringWebDriver;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;

/**
 * 
 * Base UI test for performing Selenium based testing. Derived classes of UibaseTest should provide a valid starting URL
 * and may then use the WebDriver to perform various UI driven tests.
 * 
 * Expects application name to be gotten dynamically
 */
public abstract class UIBaseTest<Given, WHEN, THEN> extends BaseTest<Given, WHEN, THEN> {

    /** Webdriver used by tests */
    @ProvidedScenarioState(resolution = ScenarioState.Resolution.NAME)
    public EventFiringWebDriver driver;

    /**
     * Stays null until initialise or setHomeURL computes it.
     */
    @ProvidedScenarioState(resolution = ScenarioState.Resolution.NAME)
    public String homeURL = null;

    /** Event handler identifying errors in the application being tested */
    @ProvidedScenarioState(resolution = ScenarioState.Resolution.NAME)
    EventHandler handler;

    /**
     * If set before initialise runs, getApplicationName is not called.
     */
    protected String applicationName;

    public abstract String getApplicationName();

    /** Creates UI driver for test */
    @BeforeClass(alwaysRun = true)
    public final void initialise() {
        // A new driver is created for each test class; alwaysRun keeps setup running even when
        // groups are filtered.
        driver = new EventFiringWebDriver(WebDriverManager.getWebDriver());
        handler = new EventHandler();

        if (applicationName == null) {
            applicationName = getApplicationName();
        }

        homeURL = getHomeURL(applicationName);
    }

    @AfterClass(alwaysRun = true)
    public final void completeTest() throws Exception {
        closeBrowser();
    }

    /**
     * Takes an application name, not a URL, and recomputes homeURL from it.
     */
    public void setHomeURL(String value) {
        applicationName = value;
        homeURL = getHomeURL(applicationName);
    }

    public String getBaseURL() {
        // Only the first configured test server is used.
        int jettyPort = AutoConfig.getTestServers().get(0).getJettyPort();
        String sURL = AutoConfig.getTestServers().get(0).getHTTPProtocol() + "://" + AutoConfig.getTestServers().get(0).getName();

        // only append the port when one is configured
        if (jettyPort > 0) {
            sURL += ":" + jettyPort;
        }
        return sURL;
    }

    public String getHomeURL(String applicationName) {
        boolean hasCustomEntryPoint = false;
        try {
            // A JSONException leaves the flag false, so the shared suite URL below is used.
            hasCustomEntryPoint = adminServer.hasCustomEntryPoint(applicationName);
        } catch (JSONException e) {
            AutoLog.getLogger().error("Failed to get hasCustomEntryPoint: " + e.getMessage());
        }

        String sURL = "";
        // For application foo this gives base/foo/index.html with a custom entry point, otherwise
        // base/innovationsuite/index.html#/foo.
        if (hasCustomEntryPoint) {
            sURL = getBaseURL() + "/" + applicationName + "/" + "index.html";
        } else {
            sURL = getBaseURL() + "/innovationsuite/index.html#/" + applicationName;
        }
        return sURL;
    }

    /** Opens client browser with application homepage */
    public void openApplication(String applicationName) {
        // Opens the given application without changing the stored homeURL.
        driver.get(getHomeURL(applicationName));
    }

    /** Opens client browser with application homepage */
    public void openApplication() {
        driver.get(homeURL);
    }

    /** Close browser */
    public void closeBrowser() {
        driver.quit();
    }

    /** login to application */
    public void login(String id, String pw) {
        AngularJs.waitForAngularRequestsToFinish(driver);
        // A null listener means failures on this page get no screenshot attachment.
        LoginPage loginPage = new LoginPage(driver, null);
        loginPage.login(id, pw);
    }

    public LoginPage logout() {
        try {
            AngularJs.waitForAngularRequestsToFinish(driver);
            final By headerProfileArea = By.cssSelector(".d-profile");
            final By signOutLink = By.cssSelector(".d-icon-left-exit");

            // Fixed pauses let the profile menu open; an interruption is swallowed and a LoginPage
            // is still returned.
            Thread.sleep(1000);
            driver.findElement(headerProfileArea).click();
            Thread.sleep(1000);
            driver.findElement(signOutLink).click();
        } catch (InterruptedException e) {
        }
        return new LoginPage(driver, null);
    }

    public boolean isLoggedIn() {
        LoginPage loginPage = new LoginPage(driver, null);
        return loginPage.isLoggedIn();
    }
}
