/*
 * Page object for the notification pop-up, with its elements found by CSS selectors that
 * PageFactory binds in the constructor. Its methods read the notification texts, click each
 * dismiss button, or open the View All dialog. The parent page type T is carried into that dialog
 * so that closing it returns the same page type.
 */
package com.zaldetra.rx.test.framework.utils.web;

import com.zaldetra.rx.test.framework.pages.BasePage;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class UserMessagingNotificationDialog<T extends BasePage> {
    private WebDriver wd;
    private T parentPage;
    private Logger log = Logger.getLogger(getClass());

    @FindBy(css = "button[ng-click='viewAll()']")
    private WebElement viewAllButton;

    @FindBy(css = ".rx-shell-notification__item-content-text")
    private List<WebElement> receivedNotificationsBody;

    @FindBy(css = ".d-icon-left-cross")
    private List<WebElement> dismissButtons;

    public UserMessagingNotificationDialog(WebDriver wd, T parentPage) {
        this.wd = wd;
        this.parentPage = parentPage;
        // PageFactory proxies look up each field when it is used, not here, so the pop-up only has
        // to be present when a method runs.
        PageFactory.initElements(wd, this);
    }

    public UserMessagingNotificationDialog<T> dismissAllNotifications() {
        log.info("Dismissing all notifications.");
        // Buttons are clicked in page order; an empty list clicks nothing and still returns this
        // dialog for chaining.
        dismissButtons.forEach(WebElement::click);
        return this;
    }

    public List<String> getReceivedNotificationsContent() {
        return receivedNotificationsBody.stream().map(WebElement::getText).collect(Collectors.toList());
    }

    public UserMessagingViewAllDialog<T> clickViewAll() {
        log.info("Clicking 'View All'.");
        viewAllButton.click();
        // The new dialog gets the same driver and parent page, and its constructor waits for
        // AngularJS requests before returning.
        return new UserMessagingViewAllDialog<T>(wd, parentPage);
    }
}
