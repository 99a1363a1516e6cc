package com.zaldetra.rx.test.framework.utils.web;

import com.zaldetra.rx.test.framework.utils.FileUtils;
import com.jayway.awaitility.Awaitility;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.ElementNotVisibleException;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Provides helper methods for working with web pages.
 */
@SuppressWarnings("WeakerAccess")
public final class WebUtils {
    private static Logger log = Logger.getLogger(WebUtils.class);

    private WebUtils() {
    }

    /**
     * @param driver a WebDriver instance
     * @param target a WebElement to drag from
     * @param to     a WebElement to drop to
     */
    public static void dragAndDrop(WebDriver driver, WebElement target, WebElement to) {
        // Releasing over the target element performs the drop; no intermediate moves are sent.
        new Actions(driver)
                .clickAndHold(target)
                .release(to)
                .perform();
    }

    public static void html5DragAndDrop(WebDriver driver, WebElement from, WebElement to) {
        // The file's script is prepended to the call so its definitions run in the same
        // executeScript; arguments[0] is from and arguments[1] is to.
        String script = FileUtils.readFile("drag_and_drop.js");
        ((JavascriptExecutor) driver).executeScript(script + "$(arguments[0]).simulateDragDrop({ dropTarget: $(arguments[1])});", from, to);
    }

    /**
     * Waits for the page to be loaded with the specific url
     * @param driver a WebDriver instance
     * @param expectedUrl an expected url
     */
    public static void waitForUrlPresent(WebDriver driver, String expectedUrl) {
        // Exact string match on the current URL, checked every 2 seconds for up to 1 minute (about
        // 30 checks). Awaitility throws if it never matches.
        Awaitility.await("Failed to load page: " + expectedUrl)
                .atMost(1, TimeUnit.MINUTES).pollInterval(2, TimeUnit.SECONDS)
                .until(() -> driver.getCurrentUrl().equals(expectedUrl));
    }

    /**
     * @param dropdown a WebElement to select value in
     * @param value    select specified value only in 'SELECT' dropdown control
     */
    public static void selectDropdownValue(WebElement dropdown, String value) {
        // Checked before building the Select, so a hidden or stale dropdown fails with
        // ElementNotVisibleException.
        if (!isElementDisplayed(dropdown)) {
            throw new ElementNotVisibleException(dropdown + " is not visible");
        }
        Select selectDropdown = new Select(dropdown);
        // Compares full option text with equals, so partial or differently cased text does not
        // count as a match.
        long valuesCount = selectDropdown
                .getOptions()
                .stream()
                .map(WebElement::getText)
                .filter(s -> s.equals(value))
                .count();

        // Exactly one option must have this visible text. No match or duplicate texts both throw,
        // and the message reports the count.
        if (valuesCount != 1) {
            throw new AssertionError(String.format("Unable to select '%s' value, there are %s matches in dropdown",
                    value, valuesCount));
        }
        // An empty value goes through Select by visible text. Any other value is typed into the
        // control and confirmed with RETURN.
        if (value.equals("")) {
            selectDropdown.selectByVisibleText(value);
        } else {
            dropdown.sendKeys(value);
            dropdown.sendKeys(Keys.RETURN);
        }
    }

    /**
     * @param webElement a WebElement to check visibility for
     * @return 'true' if Element is visible now, 'false' otherwise
     */
    public static synchronized boolean isElementDisplayed(WebElement webElement) {
        // All static synchronized methods here lock on the WebUtils class, so these checks run one
        // at a time across threads.
        try {
            return webElement.isDisplayed();
        } catch (NoSuchElementException | StaleElementReferenceException ignore) {
            return false;
        }
    }

    /**
     * @param driver a WebDriver instance
     * @param locator a locator of a WebElement to check visibility for
     * @return 'true' if an element found by locator is visible, 'false' if not visible or no such element or if the element became stale
     */
    public static synchronized boolean isElementDisplayed(WebDriver driver, By locator) {
        try {
            // Only missing or stale elements give false; other driver exceptions propagate.
            return driver.findElement(locator).isDisplayed();
        } catch (NoSuchElementException | StaleElementReferenceException ignore) {
            return false;
        }
    }

    /**
     * @param driver a WebDriver instance
     * @param locator a locator of a WebElement to check presence for
     * @return 'true' if an element was found by locator, 'false' otherwise or if the element became stale
     */
    public static synchronized boolean isElementPresent(WebDriver driver, By locator) {
        // Presence only: a hidden element still returns true.
        try {
            driver.findElement(locator);
            return true;
        } catch (NoSuchElementException | StaleElementReferenceException ignore) {
            return false;
        }
    }

    /**
     * @param driver a WebDriver instance
     * @param element a WebElement to scroll to
     */
    public static void scrollIntoView(WebDriver driver, WebElement element) {
        ((JavascriptExecutor) driver)
                .executeScript("arguments[0].scrollIntoView(true);", element);
    }

    /**
     * Resets the element's own scroll offset; the page itself is not scrolled.
     */
    public static void scrollElementToTop(WebDriver wd, WebElement we) {
        ((JavascriptExecutor) wd).executeScript("arguments[0].scrollTop = 0", we);
    }

    /**
     * @param driver a WebDriver instance
     * @param element a WebElement to type text into
     * @param value a text to put into the element
     */
    public static void typeKeysWithTab(WebDriver driver, WebElement element, String value) {
        // the element's own sendKeys: Actions.sendKeys does not select all with Ctrl+A in W3C mode
        element.sendKeys(Keys.chord(Keys.CONTROL, "a"), Keys.BACK_SPACE, value, Keys.TAB);
    }

    /**
     * @param driver a WebDriver instance
     * @param element a WebElement to type text into
     * @param value a text to put into the element
     */
    public static void typeKeysWithEnter(WebDriver driver, WebElement element, String value) {
        // the element's own sendKeys: Actions.sendKeys does not select all with Ctrl+A in W3C mode
        element.sendKeys(Keys.chord(Keys.CONTROL, "a"), Keys.BACK_SPACE, value, Keys.RETURN);
    }

    /**
     * @param driver a WebDriver instance
     */
    public static void sendControlZ(WebDriver driver) {
        log.info("Sending CTRL+Z keystroke");
        // Sent to whatever element currently has focus.
        new Actions(driver).sendKeys(Keys.chord(Keys.CONTROL, "z")).perform();
    }

    /**
     * @param driver a WebDriver instance
     * @param script a text of JavaScript to run
     * @param params parameters to this JavaScript
     */
    public static Object executeJS(WebDriver driver, String script, Object... params) {
        // Returns whatever the script returns; null when it returns nothing.
        return ((JavascriptExecutor) driver).executeScript(script, params);
    }

    /**
     * @param locator a text representation of a locator to parse
     * @return a By locator for the specified locator
     */
    public static By byLocator(String locator) {
        // Splits at the first '=' only, so the selector may contain '=' itself:
        // "css=a[href='x=1']" gives prefix "css" and suffix "a[href='x=1']". A locator with no '='
        // fails here with StringIndexOutOfBoundsException, not the AssertionError below.
        String prefix = locator.substring(0, locator.indexOf('='));
        String suffix = locator.substring(locator.indexOf('=') + 1);

        // Prefixes are matched case-sensitively, so "CSS=..." or "partlink=..." fall through to
        // the default branch.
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
                // In case bug in tests
                throw new AssertionError("Invalid locator identifier: " + locator);
        }
    }

    /**
     * @param driver a WebDriver instance
     * @param locator a locator of a WebElement to find
     * @return a WebElement for a specified locator
     */
    public static WebElement getElement(WebDriver driver, String locator) {
        // Throws NoSuchElementException when nothing matches.
        return driver.findElement(byLocator(locator));
    }

    /**
     * @param driver a WebDriver instance
     * @param locator a locator of the elements to return text for
     * @return a list of text from multiple web elements found by locator
     */
    public static List<String> getListOfWebElementsTextByLocator(WebDriver driver, String locator) {
        // Keeps only displayed elements with non-empty text, in the order findElements returned
        // them. A stale element here throws, since nothing is caught.
        return getListOfElements(driver, locator)
                .stream()
                .filter(we -> we.isDisplayed() && !we.getText().isEmpty())
                .map(WebElement::getText)
                .collect(Collectors.toList());
    }

    /**
     * @param driver a WebDriver instance
     * @param locator a locator of the WebElements to find
     * @return a list of WebElements that found by locator
     */
    public static List<WebElement> getListOfElements(WebDriver driver, String locator) {
        // Returns an empty list, not an exception, when nothing matches.
        return driver.findElements(byLocator(locator));
    }

    /**
     * @param driver a WebDriver instance
     * @param locator a locator of a WebElement to check visibility for
     * @param timeOut a time in seconds to wait for the specific element to be present
     * @return true if waited for specific element to be present
     */
    public static boolean waitForElementPresent(WebDriver driver, String locator, int timeOut) {
        // Waits for visibility, not just presence. timeOut is in seconds; only a timeout gives
        // false, other exceptions propagate.
        try {
            new WebDriverWait(driver, timeOut).until(ExpectedConditions.visibilityOfElementLocated(byLocator(locator)));
            return true;
        }catch(TimeoutException ignored) {}

        return false;
    }

    /**
     * @param driver a WebDriver instance
     * @param elementsList elements list to scroll
     */
    public static void scrollToLastVisibleItemInList(WebDriver driver, List<? extends WebElement> elementsList) {
        // An empty list is only logged; otherwise the element at the highest index is scrolled to.
        int size = elementsList.size();
        if (size == 0) {
            log.info("There are no items in list, nowhere to scroll.");
        } else {
            log.info(String.format("There are %s items in list, scrolling to the last.", size));
            WebUtils.scrollIntoView(driver, elementsList.get(size - 1));
        }
    }

    /**
     * @param driver a WebDriver instance
     * @param locator a locator of a WebElement to check visibility for
     * @return 'true' if an element found by locator is visible, 'false' if not visible
     */
    public static boolean isElementDisplayed(WebDriver driver, String locator) {
        return isElementDisplayed(driver, byLocator(locator));
    }
}
