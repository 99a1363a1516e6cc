/*
 * Abstract base for page objects. The constructor stores the driver and error listener, binds the
 * @FindBy fields through the HtmlElements decorator, and waits for Angular requests to finish. T
 * stands for the concrete page type, so wait methods can return (T) this for chaining. Most waits
 * log a failure to the listener when one is set and then rethrow it. Navigation methods build new
 * page objects that share the same driver and listener, and isLoaded matches the active runtime
 * view against a VIEW_CLASS_GUID field read by reflection.
 */
package com.zaldetra.rx.test.framework.pages;

import com.zaldetra.rx.test.framework.elements.ApplicationGlobalHeader;
import com.zaldetra.rx.test.framework.elements.RXField;
import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.zaldetra.rx.test.framework.utils.web.UserMessagingNotificationDialog;
import com.zaldetra.rx.test.framework.utils.web.WebUtils;
import com.jayway.awaitility.Awaitility;
import com.jayway.awaitility.Duration;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;

import ru.yandex.qatools.htmlelements.loader.decorator.HtmlElementDecorator;
import ru.yandex.qatools.htmlelements.loader.decorator.HtmlElementLocatorFactory;

public abstract class BasePage<T extends BasePage> {

    protected WebDriver driver;
    private ErrorListener errorListener;

    /**
     * Public and static so that isLoaded can read it via getField on the runtime class. Because
     * getField also finds inherited public fields, a subclass without its own VIEW_CLASS_GUID
     * resolves to this single shared value.
     */
    public static String VIEW_CLASS_GUID;

    /**
     * The comma makes two alternative selectors. The second matches any element with
     * ng-bind-html='message.text', not only ones inside a success alert.
     */
    @FindBy(css = ".rx-alert-success [ng-bind='message.text'],[ng-bind-html='message.text']")
    private List<WebElement> successMessages;

    @FindBy(css = ".rx-alert-success")
    private WebElement successMessage;

    @FindBy(css = ".rx-alert-info [ng-bind='message.text']")
    private List<WebElement> infoMessages;

    @FindBy(css = ".rx-alert-warning [ng-bind='message.text']")
    private List<WebElement> warningMessages;

    @FindBy(css = ".rx-alert-error [ng-bind='message.text']")
    private List<WebElement> errorMessages;

    @FindBy(css = ".rx-growl-close")
    private List<WebElement> closeAlertButtons;

    @FindBy(css = "h5.d-modal__title")
    private WebElement warningDialogHeader;

    @FindBy(css = ".d-icon-left-bell_o")
    private WebElement notificationButton;

    @FindBy(css = ".d-icon-gear")
    private WebElement gearButton;

    @FindBy(css = ".d-n-action__message-counter")
    private WebElement notificationCounter;

    @FindBy(css = "i.d-n-profile__arrow")
    private WebElement headerProfileArea;

    @FindBy(css = ".d-icon-left-exit")
    private WebElement signOutLink;

    @FindBy(css = ".d-modal__content-item")
    private WebElement dialogMessageContent;

    @FindBy(css = ".d-modal__content")
    private WebElement dialogMessageFrame;

    @FindBy(css = "[ng-click='yes()']")
    private WebElement okButton;

    @FindBy(css = "[ng-click='no()']")
    private WebElement cancelButton;

    /**
     * Called by the constructor before the Angular wait, so a failure in that wait can already be
     * logged.
     */
    protected void addListener(ErrorListener listener)    {
        errorListener = listener;
    }

    protected ErrorListener getListener()   {
        return errorListener;
    }

    public boolean isLoaded() {
        // Returns false when no rx-runtime-view exists or the first one has no
        // rx-view-definition-guid; only the first view is ever checked.
        List<WebElement> views = driver.findElements(By.cssSelector("rx-runtime-view"));
        if(views.size() == 0)  {
            AutoLog.getLogger().info("Browser Page has no runtime view elements");
            return false;
        }
        String activeViewGuid = views.get(0).getAttribute("rx-view-definition-guid");
        if(activeViewGuid == null)  {
            return false;
        }
        try {
            // The field is static, so get(null) reads it. A missing or inaccessible field ends in
            // ReflectiveOperationException and false, and a null field value simply fails the
            // equals check.
            return activeViewGuid.equals(getClass().getField("VIEW_CLASS_GUID").get(null));
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public BasePage(WebDriver wd, ErrorListener listener) {
        this.driver = wd;
        this.addListener(listener);
        // Binds the annotated fields to locator-backed proxies, so elements are looked up when
        // they are used rather than here.
        PageFactory.initElements(new HtmlElementDecorator(new HtmlElementLocatorFactory(wd)), this);
        try {
            // Unlike the other Angular waits in this class, a failure here is only logged and not
            // rethrown, so construction always completes.
            AngularJs.waitForAngularRequestsToFinish(wd);
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to initialize Page:" + e.getMessage());
            }
        }
    }

    public ApplicationGlobalHeader header() {
        return new ApplicationGlobalHeader(driver, errorListener);
    }

    public List<String> getSuccessMessages() {
        // Each call re-queries the proxied list, so the texts reflect the page at call time; no
        // matching element gives an empty list.
        return successMessages.stream().map(WebElement::getText).collect(Collectors.toList());
    }

    public List<String> getWarningMessages() {
        return warningMessages.stream().map(WebElement::getText).collect(Collectors.toList());
    }

    public List<String> getInfoMessages() {
        return infoMessages.stream().map(WebElement::getText).collect(Collectors.toList());
    }

    public List<String> getAllErrorMessages() {
        return errorMessages.stream().map(WebElement::getText).collect(Collectors.toList());
    }

    public final T waitForAllErrorMessagesToDisappear() {
        try {
            // The timeout is passed to WebDriverWait as seconds, and the wait ends once every
            // element in the list is invisible.
            new WebDriverWait(driver, AutoConfig.getTimeout())
                    .until(ExpectedConditions.invisibilityOfAllElements(errorMessages));
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for All Error Messages To Disappear:" + e.getMessage());
            }
            // Rethrowing the caught Exception compiles without a throws clause because the try
            // block throws only unchecked exceptions. The caller gets the original exception.
            throw e;
        }
        // Unchecked cast; it holds only when the subclass declares itself as T.
        return (T) this;
    }

    public final T waitForSuccessfulMessagesToDisappear() {
        try {
            new WebDriverWait(driver, AutoConfig.getTimeout())
                    .until(ExpectedConditions.invisibilityOfAllElements(successMessages));
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for All Successful Messages To Disappear:" + e.getMessage());
            }
            throw e;
        }
        return (T) this;
    }

    public final T waitForWarningMessagesToDisappear() {
        try {
            new WebDriverWait(driver, AutoConfig.getTimeout())
                    .until(ExpectedConditions.invisibilityOfAllElements(warningMessages));
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for All Warning Messages To Disappear:" + e.getMessage());
            }
            throw e;
        }
        return (T) this;
    }

    public final T waitForInfoMessagesToDisappear() {
        try {
            new WebDriverWait(driver, AutoConfig.getTimeout())
                    .until(ExpectedConditions.invisibilityOfAllElements(infoMessages));
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for All Info Messages To Disappear:" + e.getMessage());
            }
            throw e;
        }
        return (T) this;
    }

    /**
     * Kept as a By and handed to WebUtils on every poll of waitForModalDialogClosed, so the
     * backdrop is looked up afresh each time.
     */
    private By modalDialog = By.cssSelector(".modal-backdrop");

    public ApplicationSettingsPage openApplicationConfiguration() {
        // The gear click comes first; the settings page is constructed only after Angular requests
        // finish, and a wait failure is logged and rethrown.
        gearButton.click();
        try {
            AngularJs.waitForAngularRequestsToFinish(driver);
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for Angular Requests To Finish:" + e.getMessage());
            }
            throw e;
        }
        return new ApplicationSettingsPage(driver, errorListener);
    }

    public UserMessagingNotificationDialog<T> clickNotification() {
        notificationButton.click();
        // The dialog receives the driver and this page cast to T.
        return new UserMessagingNotificationDialog<>(driver, (T) this);
    }

    public int getNotificationsQuantity() {
        // Integer.parseInt throws NumberFormatException when the counter text is empty or not a
        // plain integer.
        return Integer.parseInt(notificationCounter.getText());
    }

    public String getNotificationButtonContent() {
        return notificationButton.getText();
    }

    public LoginPage logout() {
        // The profile arrow is clicked first and the sign-out link immediately after, with no wait
        // between the two clicks.
        headerProfileArea.click();
        signOutLink.click();
        return new LoginPage(driver, errorListener);
    }

    public T waitForModalDialogClosed() {
        try {
            AngularJs.waitForAngularRequestsToFinish(driver);
            // Sits between two Angular waits. It polls once per second for up to
            // AutoConfig.getTimeout() seconds until .modal-backdrop is not displayed, and a
            // timeout throws with the message given to await.
            Awaitility.await("Modal dialog was not closed").atMost(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                    .pollInterval(Duration.ONE_SECOND).until(() -> !WebUtils.isElementDisplayed(driver, modalDialog));
            AngularJs.waitForAngularRequestsToFinish(driver);
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for Modal Dialog Closed:" + e.getMessage());
            }
            throw e;
        }
        return (T) this;
    }

    public T waitForBladeClosed(RXField bladeElement) {
        try {
            AngularJs.waitForAngularRequestsToFinish(driver);
            // Same pattern as the modal wait, but it completes when the blade field reports that
            // it no longer exists.
            Awaitility.await("Blade was not closed").atMost(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                    .pollInterval(Duration.ONE_SECOND).until(() -> !bladeElement.exists());
            AngularJs.waitForAngularRequestsToFinish(driver);
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for Blade Closed:" + e.getMessage());
            }
            throw e;
        }
        return (T) this;
    }

    public void waitForAllSpinnersToHide() {
        // contains with a trailing space matches class values where d-preloader is followed by
        // another class, such as 'd-preloader active'. It does not match a class value that ends
        // in d-preloader.
        String locator = "//*[contains(@class,'d-preloader ')]";
        int i = 0;
        try {
            /*
             * using the size of elements in case there are multiple spinners if only one available - duplication is not a problem
             */
            for (i = 1; i <= driver.findElements(By.xpath(locator)).size(); i++) {
                // Each pass waits on the first match of the locator. The loop condition re-counts
                // matches every time, so the loop ends once i passes the shrinking count. For
                // example, with two spinners, i = 1 waits; if both are then gone, the count is 0
                // and i = 2 stops the loop.
                waitForInvisibility("xpath=" + locator);
            }
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for Spinner (" + "xpath=(.//*[contains(@class,' loading-spinner')])[" + i
                        + "]) to hide:" + e.getMessage());
            }
            throw e;
        }
    }

    /**
     * @param locator locator of an element on a page in the following format: {identifier}={value}
     *                Where identifier must be one of:
     *                <ul>
     *                  <li>xpath</li>
     *                  <li>css</li>
     *                  <li>link</li>
     *                  <li>partLink</li>
     *                  <li>id</li>
     *                  <li>name</li>
     *                  <li>tag</li>
     *                  <li>class</li>
     *                </ul>
     */
    private void waitForInvisibility(String locator) {
        WebDriverWait wait = new WebDriverWait(driver, AutoConfig.getTimeout());
        try {
            // invisibilityOfElementLocated also succeeds when nothing matches the locator, so an
            // already-removed element does not cause a timeout.
            wait.until(ExpectedConditions.invisibilityOfElementLocated(byLocator(locator)));
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed wait for invisibility:" + e.getMessage());
            }
            throw e;
        }
    }

    /**
     * @param locator locator of an element on a page in the following format: {identifier}={value}
     *                Where identifier must be one of:
     *                <ul>
     *                  <li>xpath</li>
     *                  <li>css</li>
     *                  <li>link</li>
     *                  <li>partLink</li>
     *                  <li>id</li>
     *                  <li>name</li>
     *                  <li>tag</li>
     *                  <li>class</li>
     *                </ul>
     */
    protected void waitForVisibility(String locator) {
        WebDriverWait wait = new WebDriverWait(driver, AutoConfig.getTimeout());
        try {
            wait.until(ExpectedConditions.visibilityOfElementLocated(byLocator(locator)));
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed wait for visibility:" + e.getMessage());
            }
            throw e;
        }

    }

    private By byLocator(String locator) {
        // Splits at the first '=', so the value may contain further '=' signs:
        // css=[ng-click='yes()'] gives prefix css and value [ng-click='yes()']. A locator with no
        // '=' makes indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        String prefix = locator.substring(0, locator.indexOf('='));
        String suffix = locator.substring(locator.indexOf('=') + 1);

        switch (prefix) {
            case "xpath":
                return By.xpath(suffix);
            case "css":
                return By.cssSelector(suffix);
            case "link":
                return By.linkText(suffix);
            case "partLink":
                return By.partialLinkText(suffix);
            case "id":
                return By.id(suffix);
            case "name":
                return By.name(suffix);
            case "tag":
                return By.tagName(suffix);
            case "class":
                return By.className(suffix);
            default:
                // Assert.fail throws AssertionError, so the return null after it only satisfies
                // the compiler.
                Assert.fail("Invalid locator identifier: " + locator);
                return null;
        }
    }

    public void clickOkButton() {
        // The click fires the dialog's yes() binding, and the Angular wait that follows lets the
        // caller continue only after the resulting requests finish.
        okButton.click();
        try {
            AngularJs.waitForAngularRequestsToFinish(driver);
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for Angular Requests To Finish after OK button click:" + e.getMessage());
            }
            throw e;
        }

    }

    public void clickCancelButton() {
        // Mirrors clickOkButton for the no() binding, with the same log-and-rethrow handling of a
        // wait failure.
        cancelButton.click();
        try {
            AngularJs.waitForAngularRequestsToFinish(driver);
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for Angular Requests To Finish after Cancel button click:" + e.getMessage());
            }
            throw e;
        }

    }

    public String getModalDialogMessage() {
        return dialogMessageContent.getText();
    }

    public String getTitle() {
        return driver.getTitle();
    }

    public String getCurrentURL() {
        return driver.getCurrentUrl();
    }

    public void waitForExecutionComplete() {
        try {
            // Only waits for pending Angular requests; no element condition is checked.
            AngularJs.waitForAngularRequestsToFinish(driver);
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.logError("Failed to wait for Execution Complete:" + e.getMessage());
            }
            throw e;
        }
    }

    public T waitForLoad() {
        // This Angular wait is not wrapped, so a failure here propagates without being logged.
        // Afterwards, isLoaded is polled every 500 ms for up to AutoConfig.getTimeout() seconds,
        // and the timeout message names the concrete page class.
        AngularJs.waitForAngularRequestsToFinish(driver);
        Awaitility.await("'" + this.getClass().getSimpleName() + "' page has not loaded.").atMost(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                .pollInterval(Duration.FIVE_HUNDRED_MILLISECONDS).until(this::isLoaded);
        return (T) this;
    }

    protected WebElement getLogoutButton() {
        // Exposes the sign-out link proxy so subclasses can use it without the profile click that
        // logout performs first.
        return signOutLink;
    }
}
