/*
 * Static helpers for Selenium tests: drag-and-drop, scrolling, typing with key chords, running
 * JavaScript, choosing dropdown values, and checking whether elements are present or shown. String
 * locators in `kind=value` form are turned into `By` objects by `byLocator`, and every
 * string-based lookup, list, wait and display check goes through it. The display and presence
 * checks turn missing or stale elements into false instead of throwing. Those checks are static
 * synchronized, so they share the class lock and only one runs at a time.
 */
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

public final class WebUtils {

    private static Logger log = Logger.getLogger(WebUtils.class);

    private WebUtils(){
    }

    public static void dragAndDrop(final WebDriver driver, final WebElement target, final WebElement to) {
        // Presses on `target` and releases over `to` in one action chain, with no separate move
        // step in between.
        new Actions(driver).clickAndHold(target).release(to).perform();
    }

    public static void html5DragAndDrop(final WebDriver driver, final WebElement from, final WebElement to) {
        // The appended call uses `$` and `simulateDragDrop`, so the page must provide `$` and the
        // file read here must add `simulateDragDrop` to it.
        String script = FileUtils.readFile("drag_and_drop.js");
        ((JavascriptExecutor) driver).executeScript(
                script + "$(arguments[0]).simulateDragDrop({ dropTarget: $(arguments[1])});",
                from, to);
    }

    public static void waitForUrlPresent(final WebDriver driver, final String expectedUrl){
        // Compares the URL by exact string equality every 2 seconds for up to 1 minute, so a URL
        // that differs only by a trailing slash never matches.
        Awaitility.await("Failed to load page: " + expectedUrl)
                .atMost(1, TimeUnit.MINUTES)
                .pollInterval(2, TimeUnit.SECONDS)
                .until(() -> driver.getCurrentUrl().equals(expectedUrl));
    }

    public static void selectDropdownValue(final WebElement dropdown, final String value) {
        if (!isElementDisplayed(dropdown)) {
            throw new ElementNotVisibleException(dropdown + " is not visible");
        }

        final Select selectDropdown = new Select(dropdown);
        // Counts options whose visible text equals `value` exactly. The count must be exactly 1:
        // two options labelled "Other" give 2 and throw, and so does a missing value.
        final long valuesCount = selectDropdown.getOptions().stream().map(WebElement::getText)
                .filter(s1 -> s1.equals(value)).count();
        if (valuesCount != 1){
            throw new AssertionError(String.format("Unable to select '%s' value, there are %s matches in dropdown",
                    value, valuesCount));
        }

        // Typing an empty value would send no keys, so an empty option is picked through `Select`.
        // Any other value is typed into the dropdown and confirmed with RETURN.
        if (value.equals("")) {
            selectDropdown.selectByVisibleText(value);
        } else {
            dropdown.sendKeys(value);
            dropdown.sendKeys(Keys.RETURN);
        }
    }

    /**
     * Returns false instead of throwing when the element has vanished or gone stale.
     */
    public static synchronized boolean isElementDisplayed(final WebElement webElement) {
        try {
            return webElement.isDisplayed();

        } catch (NoSuchElementException | StaleElementReferenceException e) {
            return false;
        }
    }

    public static synchronized boolean isElementDisplayed(final WebDriver driver, final By locator) {
        try {
            return driver.findElement(locator).isDisplayed();

        } catch (NoSuchElementException | StaleElementReferenceException e) {
            return false;
        }
    }

    /**
     * Checks only that the element exists in the DOM, not that it is shown.
     */
    public static synchronized boolean isElementPresent(final WebDriver driver, final By locator) {
        try {
            driver.findElement(locator);

        } catch (NoSuchElementException | StaleElementReferenceException e) {
            return false;
        }
        return true;
    }

    /**
     * With `true`, the element's top is aligned with the top of the visible area.
     */
    public static void scrollIntoView(final WebDriver driver, final WebElement element) {
        ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", element);
    }

    /**
     * Resets the element's own scroll offset to 0, which scrolls its content back to the top
     * rather than the page.
     */
    public static void scrollElementToTop(final WebDriver driver, final WebElement element) {
        ((JavascriptExecutor) driver).executeScript("arguments[0].scrollTop = 0", element);
    }

    public static void typeKeysWithTab(final WebDriver driver, final WebElement element, final String value) {
        // Ctrl+A then Backspace clears any existing text before typing. The final Tab moves focus
        // away from the field.
        new Actions(driver).sendKeys(element, Keys.chord(Keys.CONTROL, "a"), Keys.BACK_SPACE, value, Keys.TAB).perform();
    }

    public static void typeKeysWithEnter(final WebDriver driver, final WebElement element, final String value) {
        new Actions(driver).sendKeys(element, Keys.chord(Keys.CONTROL, "a"), Keys.BACK_SPACE, value, Keys.RETURN).perform();
    }

    public static void sendControlZ(final WebDriver driver) {
        log.info("Sending CTRL+Z keystroke");
        // Presses Ctrl and z together and then releases them; the keys go to whichever element has
        // focus.
        new Actions(driver).sendKeys(Keys.chord(Keys.CONTROL,"z")).perform();
    }

    public static Object executeJS(final WebDriver driver, final String script, final Object... params) {
        // The values in `params` reach the script as `arguments[0]`, `arguments[1]` and so on.
        return ((JavascriptExecutor) driver).executeScript(script, params);
    }

    public static By byLocator(final String locator){
        // Splits at the first `=`, so the value may contain more: `css=a[href='x=1']` gives prefix
        // `css` and value `a[href='x=1']`. A locator with no `=` makes `indexOf` return -1, and
        // `substring` then throws.
        final String prefix = locator.substring(0,locator.indexOf('='));
        final String suffix = locator.substring(locator.indexOf('=')+1);

        switch (prefix){
            case "xpath": return By.xpath(suffix);
            case "css": return By.cssSelector(suffix);
            case "link": return By.linkText(suffix);
            case "partLink": return By.partialLinkText(suffix);
            case "id": return By.id(suffix);
            case "name": return By.name(suffix);
            case "tag": return By.tagName(suffix);
            case "class": return By.className(suffix);
            // Prefixes are case-sensitive, so `XPATH=//a` ends here.
            default: throw new AssertionError("Invalid locator identifier: "+locator);
        }
    }

    public static WebElement getElement(final WebDriver driver, final String locator){
        // -------------------------------------------------------------------------------------------------------
        // WARNING - Use this util ONLY for one-time verifications (verifyIsDisplayed), never use it for 'waitFor'!
        // -------------------------------------------------------------------------------------------------------
        return driver.findElement(byLocator(locator));
    }

    public static List<String> getListOfWebElementsTextByLocator(final WebDriver driver, final String locator) {
        // Keeps only displayed elements with non-empty text, in the order `findElements` returns
        // them; `getText` is called twice for each kept element.
        return getListOfElements(driver, locator).stream()
                    .filter(we -> we.isDisplayed() && !we.getText().isEmpty())
                    .map(WebElement::getText)
                    .collect(Collectors.toList());
    }

    public static List<WebElement> getListOfElements(final WebDriver driver, final String locator){
        // -------------------------------------------------------------------------------------------------------
        // WARNING - Use this util ONLY for one-time verifications (verifyIsDisplayed), never use it for 'waitFor'!
        // -------------------------------------------------------------------------------------------------------
        return driver.findElements(byLocator(locator));
    }

    public static boolean waitForElementPresent(final WebDriver driver, final String locator, final int timeOut){
        try {
            // The timeout is in seconds. The wait succeeds only when the element is visible, not
            // merely present, and a timeout gives false instead of an exception.
            final WebDriverWait wait = new WebDriverWait(driver, timeOut);
            wait.until(ExpectedConditions.visibilityOfElementLocated(byLocator(locator)));
            return true;
        } catch (TimeoutException ignored) {
        }
        return false;
    }

    public static void scrollToLastVisibleItemInList(final WebDriver driver, final List<? extends WebElement> elementsList) {
        final int size = elementsList.size();
        // An empty list only logs; nothing is scrolled.
        if (size == 0) {
            log.info("There are no items in list, nowhere to scroll.");
        } else {
            log.info(String.format("There are %s items in list, scrolling to the last.", size));
            scrollIntoView(driver, elementsList.get(size-1));
        }
    }

    public static boolean isElementDisplayed(final WebDriver driver, final String locator) {
        // An unknown locator prefix still throws here instead of returning false.
        return isElementDisplayed(driver, byLocator(locator));
    }
}
