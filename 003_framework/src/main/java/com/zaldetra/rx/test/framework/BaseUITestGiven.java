package com.zaldetra.rx.test.framework;

import com.zaldetra.rx.test.framework.pages.LoginPage;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.zaldetra.rx.test.framework.utils.web.EventHandler;
import com.tngtech.jgiven.CurrentStep;
import com.tngtech.jgiven.Stage;
import com.tngtech.jgiven.annotation.AfterScenario;
import com.tngtech.jgiven.annotation.BeforeScenario;
import com.tngtech.jgiven.annotation.BeforeStage;
import com.tngtech.jgiven.annotation.ExpectedScenarioState;
import com.tngtech.jgiven.annotation.ProvidedScenarioState;
import com.tngtech.jgiven.annotation.ScenarioState;

import org.openqa.selenium.By;
import org.openqa.selenium.support.events.EventFiringWebDriver;

/**
 * Base UI test for function tests. This class extends <code>BaseTestGiven</code> providing the Given phase of the
 * test. This class adds the following states:
 * 
 * WebDriver - the webDriver for the current browser session. WebClient - a utility class for working with the browser
 * session Handler - a listener to handle errors from the UI and reflect them in the tests
 * 
 *
 */
public class BaseUITestGiven<SELF extends Stage<?>> extends BaseTestGiven<SELF> {
    /** Webdriver used by tests */
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected EventFiringWebDriver driver;
    /** Event handler identifying errors in the application being tested */
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    private EventHandler handler;
    /** Home URL of the application being tested */
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected String homeURL = null;

    /** Current executed step */
    @ExpectedScenarioState
    CurrentStep currentStep;
    @ProvidedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected GivenErrorListener errorHandler;
    @ProvidedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected WebClient client;

    /** Creates error listener */
    @BeforeStage
    public final void initErrorHandler() {
        errorHandler = new GivenErrorListener(this);
        handler.addListener(errorHandler);
        driver.register(handler);
        client = new WebClient(driver, adminServer, errorHandler, homeURL);
    }

    @BeforeScenario
    public final void beforeScenario() {
    }

    @AfterScenario
    public final void afterScenario() {
        driver.unregister(handler);
    }

    @SuppressWarnings("unchecked")
    public void login(String id, String pw) {
        AngularJs.waitForAngularRequestsToFinish(driver, errorHandler);
        LoginPage loginPage = new LoginPage(driver, errorHandler);
        loginPage.login(id, pw);
    }

    @SuppressWarnings("unchecked")
    public LoginPage logout() {
        try {
            AngularJs.waitForAngularRequestsToFinish(driver);
            final By headerProfileArea = By.cssSelector(".d-profile");
            final By signOutLink = By.cssSelector(".d-icon-left-exit");

            Thread.sleep(1000);
            driver.findElement(headerProfileArea).click();
            Thread.sleep(1000);
            driver.findElement(signOutLink).click();
        } catch (InterruptedException e) {
        }
        return new LoginPage(driver, null);
    }

    @SuppressWarnings("unchecked")
    public boolean isLoggedIn() {
        LoginPage loginPage = new LoginPage(driver, errorHandler);
        return loginPage.isLoggedIn();
    }

}
