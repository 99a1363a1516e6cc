/*
 * Page object for the license agreement form shown after login. isOpened finds the form by its
 * name attribute. acceptLicense fills every text field from one string, ticks the agreement box,
 * accepts and waits for Angular requests.
 */
package com.zaldetra.rx.test.framework.pages;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;

public class licenseAgreementInfo extends BasePage<licenseAgreementInfo> {

    @FindBy(css = "[rx-id='license-agreement-first-name']")
    private WebElement firstName;

    @FindBy(css = "[rx-id='license-agreement-last-name']")
    private WebElement lastName;

    @FindBy(css = "[rx-id='license-agreement-email-address']")
    private WebElement emailAddress;

    @FindBy(css = "[rx-id='license-agreement-company']")
    private WebElement company;

    @FindBy(css = "[rx-id='license-agreement-job-title']")
    private WebElement jobTitle;

    @FindBy(css = "[class='d-checkbox__input']")
    private WebElement checkAgree;

    @FindBy(css = "[rx-id='license-agreement-accept']")
    private WebElement accept;

    @FindBy(css = "[rx-id='license-agreement-reject']")
    private WebElement reject;

    /**
     * LoginPage calls this static check before building the page object; findElements returns an
     * empty list rather than throwing when the form is absent.
     */
    static boolean isOpened(WebDriver wd) {
        return wd.findElements(By
                .cssSelector("[name='licenseAgreementInfoForm']")).size() > 0;
    }

    public licenseAgreementInfo( WebDriver wd, ErrorListener listener) {
        super(wd, listener);
    }

    /**
     * The same value goes into the name, company and job title fields.
     */
    public void acceptLicense(String junk) {
        firstName.clear();
        firstName.sendKeys(junk);
        lastName.clear();
        lastName.sendKeys(junk);
        emailAddress.clear();
        if (junk.contains("@"))
            emailAddress.sendKeys(junk.trim());
        else
            emailAddress.sendKeys(junk.trim() + "@company.example");
        company.clear();
        company.sendKeys(junk);
        jobTitle.clear();
        jobTitle.sendKeys(junk);
        ((JavascriptExecutor) driver).executeScript(
                "document.getElementById(arguments[0]).checked = true",
                checkAgree.getAttribute("id"));
        // The checkbox is marked checked by script, found through its id attribute, not clicked;
        // accept then submits, and the wait lets the resulting requests finish.
        accept.click();
        AngularJs.waitForAngularRequestsToFinish(driver);
    }

    @Override
    public boolean isLoaded() {
        // Readiness is judged by the accept button alone.
        return accept.isDisplayed();
    }
}
