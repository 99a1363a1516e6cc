/*
 * Base for JGiven "then" stages. JGiven fills these fields from scenario state that other stages
 * provide, so checks run against the same browser, start URL, framework client and error listener
 * as the earlier steps.
 */
package com.zaldetra.rx.test.framework;

import com.tngtech.jgiven.CurrentStep;
import com.tngtech.jgiven.Stage;
import com.tngtech.jgiven.annotation.ExpectedScenarioState;
import com.tngtech.jgiven.annotation.ScenarioState;

import org.openqa.selenium.support.events.EventFiringWebDriver;

public class BaseUITestThen<SELF extends Stage<?>> extends Stage<SELF> {
    /** Webdriver used by tests */
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected EventFiringWebDriver driver;
    /**
     * NAME resolution matches state by field name rather than type, so the providing stage must
     * use these exact field names.
     */
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected String homeURL;

    /** Framework client */
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected WebClient client;
    /** Current executed step */
    @ExpectedScenarioState
    CurrentStep currentStep;
    @ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
    protected GivenErrorListener errorHandler;
}
