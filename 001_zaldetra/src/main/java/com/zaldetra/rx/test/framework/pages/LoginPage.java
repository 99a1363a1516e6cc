/*
 * Page object that signs a user in through a login form and, if a license agreement dialog
 * follows, fills and accepts it. login finds the fields, falling back to name-based XPath lookups
 * when the Angular-bound username field can't be found. It then types the credentials, submits,
 * waits for Angular requests and asks exists() whether the dialog opened. isLoggedIn and isLoaded
 * both judge the page by its login or submit button.
 */
package com.zaldetra.rx.test.framework.pages;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.zaldetra.rx.test.framework.utils.web.WebUtils;
import com.google.common.base.Function;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Wait;

public class LoginPage extends BasePage<LoginPage>{

    @FindBy(css = "[ng-model='credentials.username']")
    private WebElement userNameFieldInput;

    @FindBy(css = ".d-icon-left-user span[class=d-textfield__item]")
    private WebElement userNameFieldLabel;

    @FindBy(css = "[ng-model='credentials.password']")
    private WebElement passwordFieldInput;

    @FindBy(css = ".d-icon-left-lock span[class=d-textfield__item]")
    private WebElement passwordFieldLabel;

    /**
     * Visible to subclasses; login may reassign it to the submit button found by XPath.
     */
    @FindBy(css = ".login__submit")
    protected WebElement logInButton;

    public LoginPage(final WebDriver driver, final ErrorListener errorListener){
        super(driver, errorListener);
    }

    /**
     * Logged in is inferred only from the login button not being displayed, as judged by WebUtils.
     */
    public boolean isLoggedIn() {
        return !WebUtils.isElementDisplayed(logInButton);
    }

    public void login(String login, String password) {
        // Fall back to the plain login form fields when the Angular ones are not found
        try {
            if (driver.findElement(By.cssSelector("[ng-model='credentials.username']")) == null) {
                userNameFieldInput = driver.findElement(By
                        .xpath("//input[@name='user-name']"));
                passwordFieldInput = driver.findElement(By
                        .xpath("//input[@name='password']"));
                logInButton = driver.findElement(By
                        .xpath("//button[@type='submit']"));
            }
        } catch ( Exception e) {
            // Reached when the Angular username lookup throws, since findElement throws when
            // nothing matches. After a one-second pause, with interruption ignored, the plain form
            // is looked up, and any failure there propagates to the caller.
            try {
                Thread.sleep(1000); // Allow the web element to update fully
            } catch ( Exception ex ) {
                // do nothing
            }
            userNameFieldInput = driver.findElement(By
                    .xpath("//input[@name='user-name']"));
            passwordFieldInput = driver.findElement(By
                    .xpath("//input[@name='password']"));
            logInButton = driver.findElement(By
                    .xpath("//button[@type='submit']"));
        }

        // Each field is cleared first so typed text replaces any prefilled value.
        userNameFieldInput.clear();
        userNameFieldInput.sendKeys(login);
        passwordFieldInput.clear();
        passwordFieldInput.sendKeys(password);
        logInButton.click();
        // The wait lets the submit's requests settle before the dialog check below.
        AngularJs.waitForAngularRequestsToFinish(driver);

        // exists() returns null when no dialog opened; otherwise the login string becomes every
        // value typed into the dialog.
        licenseAgreementInfo licenseDialog = exists();
        if (null != licenseDialog) {
            licenseDialog.acceptLicense(login);
            AngularJs.waitForAngularRequestsToFinish(driver);
        }
    }

    /**
     * Polls every configured interval up to the configured timeout, in seconds, treating
     * WebDriverExceptions as not ready. It stops early when the dialog shows, the submit button is
     * gone or an error message appears. A timeout throws from until and yields null; otherwise the
     * dialog is checked again, so an early stop on an error or a vanished form also yields null.
     */
    private licenseAgreementInfo exists() {
        Wait<WebDriver> wait = new FluentWait<>(driver)
                .pollingEvery(AutoConfig.getPoolingInterval(), TimeUnit.SECONDS)
                .withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                .ignoring(WebDriverException.class);
        try {
            wait.until(new Function<WebDriver, Boolean>() {
                @Override
                public Boolean apply(WebDriver input) {
                    // the dialog, the login form gone without it, or its error: no need to wait the whole timeout
                    return licenseAgreementInfo.isOpened(driver) || !isLoaded() || !getAllErrorMessages().isEmpty();
                }
            });
        } catch ( Exception e ) {
            return null;
        }
        return licenseAgreementInfo.isOpened(driver) ? new licenseAgreementInfo(driver, getListener()) : null;
    }

    /**
     * Submit buttons are counted afresh on each call, so zero matches give false instead of an
     * exception.
     */
    @Override
    public boolean isLoaded() {
        int count = driver.findElements(By
                .xpath("//button[@type='submit']")).size();
        return count > 0;
    }
}
