/*
 * Page object for the View All notifications dialog, bound by PageFactory. After binding, it waits
 * until AngularJS requests finish, so the group labels and dismissed-notification texts have
 * loaded before they are read. Closing clicks the dialog's close button and then hands control
 * back to the parent page's modal-closed wait, returning that page as its own type T.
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

public class UserMessagingViewAllDialog<T extends BasePage> {
    private T parentPage;
    private Logger log = Logger.getLogger(getClass());

    @FindBy(css =
            "[translate='com.zaldetra.arsys.rx.standardlib.view-components.shell.notification.active.label']")
    private WebElement activeNotificationsGroupLabel;

    @FindBy(css =
            "[translate='com.zaldetra.arsys.rx.standardlib.view-components.shell.notification.dismissed.label']")
    private WebElement dismissedNotificationsGroupLabel;

    /**
     * Matches text nodes only under elements whose ng-repeat starts with 'notification' and that
     * are the second child of their parent.
     */
    @FindBy(css = "[ng-repeat ^= 'notification']:nth-child(2) .rx-shell-notification__item-content-text")
    private List<WebElement> dismissedNotificationsBody;

    @FindBy(css = "button[ng-click='dismiss()']")
    private WebElement closeButton;

    public UserMessagingViewAllDialog(WebDriver wd, T parentPage) {
        this.parentPage = parentPage;
        PageFactory.initElements(wd, this);
        // Runs after initElements, so getters called right after construction read the loaded
        // content.
        AngularJs.waitForAngularRequestsToFinish(wd);
    }

    public T clickClose() {
        log.info("Clicking 'Close'.");
        closeButton.click();
        // The parent's wait result is cast back to T so callers keep the concrete page type for
        // chaining.
        return (T) parentPage.waitForModalDialogClosed();
    }

    public String getActiveNotificationsGroupLabel() {
        return activeNotificationsGroupLabel.getText();
    }

    public String getDismissedNotificationsGroupLabel() {
        return dismissedNotificationsGroupLabel.getText();
    }

    public List<String> getDismissedNotificationsContent() {
        return dismissedNotificationsBody.stream().map(WebElement::getText).collect(Collectors.toList());
    }
}
