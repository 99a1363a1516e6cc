/*
 * A page object for a search-filter dropdown whose sections are accordion panels, each found by
 * the text of its heading. Each public query or setter first opens the named section through
 * expandFilter. It then formats one of the XPath templates with the section or checkbox text and
 * acts through the shared WebDriver. Nothing about the page is cached, so each call reads live
 * state from the browser. Values set here only take effect after applyFilter or
 * applyOnRangeFilter, and both wait for Angular requests to settle.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.utils.web.WebUtils;

import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.WebDriverWait;

import static com.zaldetra.rx.test.framework.util.AutoConfig.getTimeout;
import static com.zaldetra.rx.test.framework.util.TestHelper.waitMinuts;
import static com.zaldetra.rx.test.framework.utils.web.AngularJs.waitForAngularRequestsToFinish;
import static java.lang.String.format;
import static java.util.Collections.emptyList;
import static java.util.stream.Collectors.toList;
import static org.openqa.selenium.support.ui.ExpectedConditions.attributeToBe;
import static org.openqa.selenium.support.ui.ExpectedConditions.not;
import static org.openqa.selenium.support.ui.ExpectedConditions.visibilityOf;
import static org.openqa.selenium.support.ui.ExpectedConditions.visibilityOfElementLocated;

public class RecordGridFiltersElement {

    @FindBy(css = ".rx-search-filter-heading .rx-search-filter-heading__apply") private WebElement applyButton;
    @FindBy(css = ".search-filter-dropdown") private WebElement filterBodyElement;
    @FindBy(css = ".d-accordion__item .d-accordion__title") private List<WebElement> availableFilters;
    @FindBy(css = "[ng-click='onRangeSubmit(filter, option)']") private WebElement onRangeApplyButton;

    private final Logger log = Logger.getLogger(this.getClass());
	private WebDriver wd;
    /**
     * Each template takes a heading text through format(); contains() matches substrings, so
     * "Type" also matches a heading such as "Record Type".
     */
    private String filterLabel = "//div[contains(text(), '%s')]/..";
    private String filterContent = filterLabel + "/div[contains(@class, 'd-accordion__content')]";
    private String filterNameLocator = "//div[contains(text(), '%s')]/..";
    private String checkBoxes = "//div[contains(text(), '%s')]//following-sibling::div/div";
    /**
     * Unlike the other templates, this one is formatted with the checkbox text rather than the
     * filter name, and it only searches open accordion content, so the section must be expanded
     * first.
     */
    private String checkBox = "//div[contains(@class, 'd-accordion__content in collapse')]//div[contains(text(),'%s')]";
    private String textInput = "//div[contains(text(), '%s')]/../div//input";
    /**
     * The second input under the heading holds the upper bound; textInput's first match holds the
     * lower one.
     */
    private String textToInput = "//div[contains(text(), '%s')]/../div//input[2]";
    private String dateBlock = "//div[contains(text(), '%s')]/../div[2]";

	public RecordGridFiltersElement(WebDriver wd) {
        PageFactory.initElements(wd, this);
        this.wd = wd;
	}

	public List<String> getAvailableFilters(){
        return availableFilters.stream().map(WebElement :: getText).collect(toList());
    }

	public boolean isRecordGridFiltersElementDisplayed() {
        return WebUtils.isElementDisplayed(filterBodyElement);
    }

    /**
     * Returns an empty list rather than throwing when the section has no displayed checkbox rows,
     * for example a text-only filter.
     */
    public List<String> getAvailableCheckBoxes(String filter) {
        expandFilter(filter);
        if (!WebUtils.isElementDisplayed(wd, By.xpath(format(checkBoxes, filter)))) {
            log.info("Filter contains no checkboxes");
            return emptyList();
        }
        return wd.findElements(By.xpath(format(checkBoxes, filter))).stream().map(WebElement :: getText).collect(toList());
    }

    public boolean isTextInputPresent(String filter) {
        expandFilter(filter);
        return WebUtils.isElementPresent(wd, By.xpath(format(textInput, filter)));
    }

    /**
     * Both branches collapse the section again, so the filter is left closed whatever the answer
     * is.
     */
    public boolean areDateFromAndDateToPresent(String filter) {
        expandFilter(filter);
        if (WebUtils.isElementPresent(wd, By.xpath(format(dateBlock, filter)))) {
            collapseFilter(filter);
            return true;
        } else {
            collapseFilter(filter);
            return false;
        }
    }

    public RecordGridFiltersElement setInputValueInFilter(String filter, String value) {
        log.info(format("Setting %s value to %s field", value, filter));
        expandFilter(filter);
        WebElement input = wd.findElement(By.xpath(format(textInput, filter)));
        // Value and ENTER go in one sendKeys call, so the value is submitted as soon as it is
        // typed.
        input.sendKeys(value, Keys.ENTER);
        waitForAngularRequestsToFinish(wd);
        return this;
    }

    public void applyFilter() {
        log.info("Clicking 'Apply'");
        applyButton.click();
        waitForAngularRequestsToFinish(wd);
        waitMinuts(0.0);
    }

    /**
     * Each option is matched by its visible text inside the opened section; options that are
     * already checked are left unchanged.
     */
    public RecordGridFiltersElement selectCheckBoxes(List<String> options, String filter) {
        expandFilter(filter);
        options.forEach(this :: selectCheckBox);
        return this;
    }

    public RecordGridFiltersElement deselectCheckBoxes(List<String> options, String filter) {
        expandFilter(filter);
        options.forEach(this :: deselectCheckBox);
        return this;
    }

    public List<String> getSelectedCheckboxes(String filter) {
        // Each label is looked up again and read through aria-checked; for rows "Open" (true) and
        // "Closed" (false) the result is ["Open"].
        return getAvailableCheckBoxes(filter).stream().filter(this :: isCheckBoxSelected).collect(toList());
    }

    public List<String> getDeselectedCheckboxes(String filter) {
        return getAvailableCheckBoxes(filter).stream().filter(e -> !isCheckBoxSelected(e)).collect(toList());
    }

    public RecordGridFiltersElement setInputValueInPrecedenceFilter(String filter, String fromValue, String toValue) {
        log.info(format("Setting from %s to %s value to %s field", fromValue, toValue, filter));
        expandFilter(filter);
        WebElement fromInput = wd.findElement(By.xpath(format(textInput, filter)));
        WebUtils.typeKeysWithEnter(wd, fromInput, fromValue);
        WebElement toInput = wd.findElement(By.xpath(format(textToInput, filter)));
        WebUtils.typeKeysWithEnter(wd, toInput, toValue);
        waitForAngularRequestsToFinish(wd);
        return this;
    }

    /**
     * Waits until the dropdown body is no longer visible, so a range submit that leaves it open
     * ends in a timeout after getTimeout().
     */
    public void applyOnRangeFilter() {
        log.info("Clicking on OnRange Application button");
        onRangeApplyButton.click();
        new WebDriverWait(wd, getTimeout()).until(not(visibilityOf(filterBodyElement)));
        waitForAngularRequestsToFinish(wd);
    }

    private RecordGridFiltersElement expandFilter(String filter) {
        log.info("Expanding filter: " + filter);
        // The heading click toggles the section, so it is skipped when the section is already open
        // to avoid closing it.
        if (!isFilterExpanded(filter)) {
            wd.findElement(By.xpath(format(filterNameLocator, filter))).click();
            new WebDriverWait(wd, getTimeout())
                    .withMessage("Filter content has not appeared")
                    .until(attributeToBe(wd.findElement(By.xpath(format(filterContent, filter))), "style", "height: auto;"));
        } else {
            log.info("Filter is already expanded");
        }
        return this;
    }

    private RecordGridFiltersElement collapseFilter(String filter) {
        String filterName = filter;
        log.info("Collapsing filter: " + filterName);
        // This uses the same toggle click as expandFilter but does not wait for the collapse
        // animation to finish.
        if (isFilterExpanded(filterName)) {
            wd.findElement(By.xpath(format(filterNameLocator, filterName))).click();
        } else {
            log.info("Filter is already collapsed");
        }
        return this;
    }

    private boolean isFilterExpanded(String filterName) {
        // Open state is read from the "is-checked" class on the heading's parent; findElement
        // throws if no heading contains the text.
        return wd.findElement(By.xpath(format(filterLabel, filterName))).getAttribute("class").contains("is-checked");
    }

    private RecordGridFiltersElement selectCheckBox(String checkBoxName) {
        log.info("Selecting checkbox: " + checkBoxName);
        if (!isCheckBoxSelected(checkBoxName)) {
            WebElement checkboxElement = wd.findElement(By.xpath(format(checkBox, checkBoxName)));
            // Scrolls first so that rows lower in the scrolling dropdown can receive the click.
            WebUtils.scrollIntoView(wd, checkboxElement);
            checkboxElement.click();
        } else {
            log.info("Checkbox '" + checkBoxName + "' is selected already");
        }
        return this;
    }

    private RecordGridFiltersElement deselectCheckBox(String checkBoxName) {
        log.info("Deselecting checkbox: " + checkBoxName);
        if (isCheckBoxSelected(checkBoxName)) {
            WebElement checkboxElement = wd.findElement(By.xpath(format(checkBox, checkBoxName)));
            WebUtils.scrollIntoView(wd, checkboxElement);
            checkboxElement.click();
        } else {
            log.info("Checkbox '" + checkBoxName + "' is deselected already");
        }
        return this;
    }

    private boolean isCheckBoxSelected(String checkBoxName) {
        // Waits up to getTimeout() for the row to become visible, then compares aria-checked to
        // "true"; a missing row ends in a timeout rather than false.
        return new WebDriverWait(wd, getTimeout())
                .until(visibilityOfElementLocated(By.xpath(format(checkBox, checkBoxName))))
                .getAttribute("aria-checked").equals("true");
    }
}
