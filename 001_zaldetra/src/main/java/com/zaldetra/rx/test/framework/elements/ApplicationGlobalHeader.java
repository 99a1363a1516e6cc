package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.zaldetra.rx.test.framework.utils.web.WebUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.FindBy;

/**
 * Page object for the application-wide navigation header. Locators are searched through the
 * driver, so they match anywhere on the page, not only inside the header.
 */
public class ApplicationGlobalHeader extends RXField {

    /**
     * Root selector used by apply to find the header; it is the same value as the FindBy on
     * navPanel.
     */
    private static String cssAGHField = ".d-n-nav";
    private String actualcssTag;

    public final static int SHORT_TIMEOUT = 10;

    @FindBy(css = ".d-n-nav")
    private WebElement navPanel;

    private By applicationDropDown = By.cssSelector("[ng-if='allowAppSwitching'] .d-n-dropdown__trigger-title");
    private By menuItemNames = By.cssSelector("[ng-if='menuItem.state'] span");
    /**
     * Selects the parent of each group anchor, so that one element holds both the group title and
     * its dropdown links.
     */
    private By menuGroupItems = By.xpath("//a[@ng-if='menuItem.navigationBarItems']/..");
    private By applications = By.cssSelector("[ng-repeat='app in appList']");
    private By profileDropdown = By.cssSelector(".d-n-dropdown__item.d-n-dropdown__profile-item");
    private By headerProfileArea = By.cssSelector(".d-icon-left-user_circle");
    private By menuGroupNames = By.cssSelector(".d-n-dropdown__trigger-title");
    private By dropDownLinks = By.cssSelector(".d-n-dropdown__link");


    public ApplicationGlobalHeader(WebDriver drv, ErrorListener listener) {
        actualcssTag = cssAGHField;
        driver = drv;
        addListener(listener);
    }

    private void sendKeys(CharSequence... keys) {
        getWebElement().sendKeys(keys);
    }

    /**
     * This method sends the given text to the element, with a clear beforehand
     * @param text  A String of text to send into the field.
     */
    public void setText(String text) {
        getWebElement().clear();
        sendKeys(text);
    }

    /**
     * Get the text of the element .
     * @return text of the element
     */
    public String getText() {
        return getWebElement().getText();
    }

    @Override
    public boolean isEnabled() {
        // Check for the "disabled" attribute. If it is not present, it
        // means that the item is enabled.
        String access = getWebElement().getAttribute("disabled");
        // Any value, even an empty string, means disabled; only an absent attribute (null) means
        // enabled.
        if (access != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setFieldFocus() {
        // Mouse over the object
        Actions action = new Actions(driver);
        action.moveToElement(getWebElement()).perform();
    }


    @Override
    public String getLabel() {
        try {
            List<WebElement> labels = getWebElement().findElements(By.tagName("label"));

            // Zero labels or several labels give null rather than picking one, and any lookup
            // failure also gives null.
            if (labels.size() != 1) {
                return null;
            } else {
                return labels.get(0).getText();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives the list of names of present menu items.
     */
    public List<String> getPresentMenuItemNames() {
        return driver.findElements(menuItemNames).stream()
                .map(WebElement::getText).collect(Collectors.toList());
    }

    /**
     * Gives the list of names of present menu groups.
     */
    public List<String> getPresentMenuGroupNames() {
        // Every group element must contain a title element; findElement throws
        // NoSuchElementException for a group without one.
        return driver.findElements(menuGroupItems).stream()
                .map(element -> element.findElement(menuGroupNames).getText())
                .collect(Collectors.toList());
    }

    /**
     * Gives the list of names of present sub menu items.
     *
     * @param menuGroupName name of the menu group
     */
    public List<String> getPresentItemsFromMenuGroup(String menuGroupName) {
        // Only the first group whose title matches exactly, case included, is used; no match
        // raises AssertionError.
        WebElement groupElement = driver.findElements(menuGroupItems).stream()
                .filter(element -> element.findElement(menuGroupNames).getText().equals(menuGroupName))
                .findFirst()
                .orElseThrow(() -> new AssertionError(String.format("There is no menu group with '%s' name", menuGroupName)));
        // Hovering opens the group dropdown so its links are rendered before they are read.
        new Actions(driver).moveToElement(groupElement).perform();
        return groupElement.findElements(dropDownLinks).stream()
                .map(WebElement::getText).collect(Collectors.toList());
    }

    /**
     * Gives the list of names of all applications from application switcher.
     */
    public List<String> getAllApplicationNamesFromSwitcher() {
        // Hovering the switcher shows the list; hidden entries are filtered out, so only shown
        // names are returned.
        new Actions(driver).moveToElement(driver.findElement(applicationDropDown)).perform();
        return driver.findElements(applications).stream()
                .filter(WebElement::isDisplayed)
                .map(WebElement::getText).collect(Collectors.toList());
    }

    /**
     * Selects application from applications list by name.
     *
     * @param appName name of application that should be selected
     */
    public void selectFromApplicationNames(String appName) {
        driver.findElement(applicationDropDown).click();
        driver.findElements(applications).stream()
                .filter(element -> element.getText().equals(appName))
                .findFirst()
                .orElseThrow(() -> new AssertionError(String.format("There is no Application with '%s' name", appName)))
                .click();
        // Waits for Angular requests after the switch so the next lookup sees the new application.
        AngularJs.waitForAngularRequestsToFinish(driver);
    }

    /**
     * Gives the list of user profile menu names
     */
    public List<String> getUserProfileMenuItemNames() {
        // The profile menu opens on click, unlike the group menus, which open on hover.
        driver.findElement(headerProfileArea).click();
        return driver.findElements(profileDropdown).stream()
                .filter(WebElement::isDisplayed)
                .map(WebElement::getText).collect(Collectors.toList());
    }

    /**
     * Clicks on menu item by name.
     *
     * @param menuItemName name of menu item that should be clicked
     */
    public void clickMenuItem(String menuItemName) {
        driver.findElements(menuItemNames).stream()
                .filter(element -> element.getText().equals(menuItemName))
                .findFirst()
                .orElseThrow(() -> new AssertionError(String.format("There is no menu item with '%s' name", menuItemName)))
                .click();
        AngularJs.waitForAngularRequestsToFinish(driver);
    }

    /**
     * Clicks on sub menu item by name.
     *
     * @param menuGroupName name of menu group that should be clicked
     * @param menuItemName  name of menu item that should be clicked
     */
    public void clickSubMenuItem(String menuGroupName, String menuItemName) {
        WebElement groupElement = driver.findElements(menuGroupItems).stream()
                .filter(element -> element.findElement(menuGroupNames).getText().equals(menuGroupName))
                .findFirst()
                .orElseThrow(() -> new AssertionError(String.format("There is no menu group with '%s' name", menuGroupName)));
        new Actions(driver).moveToElement(groupElement).click().perform();
        groupElement.findElements(dropDownLinks).stream()
                .filter(element -> element.getText().equals(menuItemName))
                .findFirst()
                .orElseThrow(() -> new AssertionError(String.format("There is no menu item with '%s' name", menuItemName)))
                .click();
        AngularJs.waitForAngularRequestsToFinish(driver);
    }

    /**
     * If the application drop down is currently displayed then return true otherwise return false.
     */
    public boolean isApplicationDropDownDisplayed() {
        return WebUtils.isElementDisplayed(driver, applicationDropDown);
    }

    /**
     * If the web element is currently displayed then return true otherwise return false.
     */
    @Override
    public boolean isVisible() {
        if (getWebElement().isDisplayed()) {
            return true;
        }
        return false;
    }

    @Override
    public WebElement apply(WebDriver input) {
        WebElement resultCountElement = null;
        // Checks presence first so a missing header gives null instead of NoSuchElementException.
        // The input argument is not used; the field driver is.
        if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
            resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
        }
        return resultCountElement;
    }
}
