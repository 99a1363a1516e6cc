/*
 * Base for JGiven "when" stages. Its fields are filled from shared scenario state, so action steps
 * drive the browser, client and error listener that an earlier stage set up.
 */
package com.zaldetra.rx.test.framework;

import com.tngtech.jgiven.CurrentStep;
import com.tngtech.jgiven.Stage;
import com.tngtech.jgiven.annotation.ExpectedScenarioState;
import com.tngtech.jgiven.annotation.ScenarioState;

import org.openqa.selenium.support.events.EventFiringWebDriver;

public class BaseUITestWhen<SELF extends Stage<?>> extends Stage<SELF> {
    /** Webdriver used by tests */
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected EventFiringWebDriver driver;
    /**
     * Resolved by field name, not type; a String field of another name in the providing stage
     * would not be matched here.
     */
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected String homeURL;

    /** Current executed step */
    @ExpectedScenarioState
    CurrentStep currentStep;
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected GivenErrorListener errorHandler;
    /** Framework client */
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected WebClient client;
}
