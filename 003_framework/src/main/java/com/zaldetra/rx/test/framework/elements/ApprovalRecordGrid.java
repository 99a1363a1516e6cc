/*
 * Drives an Angular ui-grid record grid inside an approval console through Selenium, for UI tests.
 * Most lookups start from getWebElement(), the grid root found by the selector the constructor
 * builds from a view-component id, so they stay inside one grid. Toolbar helpers click, type and
 * read, and several then wait for Angular requests to finish. Column data is read by turning a
 * column name into a 1-based nth-child position taken from header order. Because the grid renders
 * only the rows in view, value searches scroll the viewport again and again and merge what
 * appears, and row clicks reuse those scans to map a cell value to a position among rendered rows.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.zaldetra.rx.test.framework.utils.web.SearchOrderType;
import com.zaldetra.rx.test.framework.utils.web.WebUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.ElementNotVisibleException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Wait;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Grid wrapper whose selectors are all relative to the root held in actualcssTag.
 */
public class ApprovalRecordGrid extends RXField {

    /**
     * Shared template with one %s for the view-component id; the constructor reassigns it before
     * formatting, so every instance and later reads see the console-scoped form.
     */
    private static String cssGridField = "rx-record-grid[rx-view-component-id='%s']";

    /**
     * The %s takes a 1-based column position, as nth-child counts from 1; the trailing div picks
     * the cell's content, whose text getDisplayedElements reads.
     */
    private String column =
            ".ui-grid-render-container-body .ui-grid-row .ui-grid-cell:nth-child(%s) div";

    /**
     * Same cell match without the inner div, so the cell element's own id attribute can be read.
     */
    private String uniqueCellID =
            ".ui-grid-render-container-body .ui-grid-row .ui-grid-cell:nth-child(%s)";

    /**
     * Matches anchors inside the cells of one column; used both to count links and to click one.
     */
    private String columnLinks =
            ".ui-grid-render-container-body .ui-grid-row .ui-grid-cell:nth-child(%s) a";
    /**
     * XPath that finds the bold label "<name>:" of a filter pill, climbs two levels to the pill
     * and picks its remove button, so the filter name must match the label text exactly.
     */
    private String filterTag = "//strong[text() = '%s:']/../../span[contains(@class, 'd-tag-remove-button')]";

    /**
     * Second span inside a header cell; its aria-label carries the sort state read by
     * getSearchOrder.
     */
    private By orderSign = By.cssSelector("span:nth-child(2)");
    private By removeFiltersButton = By.cssSelector(".tag-pill-item .d-tag-remove-button");

    /**
     * Viewport that is scrolled back to the top before each full-column scan.
     */
    String scrollableGridElement = ".ui-grid-render-container-body .ui-grid-viewport";
    String columnHeaders = ".ui-grid-render-container-body .ui-grid-header-cell .ui-grid-cell-contents";
    /**
     * Label inside each header cell; header order defines the column positions used by every cell
     * locator.
     */
    private By columnName = By.cssSelector(".ui-grid-header-cell-label");

    //Toolbar
    String refreshIcon = "rx-record-grid-toolbar a[ng-click='refreshGridData(true)']";
    String searchInput = "rx-record-grid-toolbar input[ng-model='searchText']";
    String filter = "rx-record-grid-toolbar rx-search-filter .rx-search-filter__trigger";
    String visibleColumnsButton = "[data-model='visibleColumns'] .d-dropdown__trigger";
    String visibleColumnsCheckBoxes = ".d-dropdown__menu-options-item-option";
    String visibleColumnNames = "[data-model='visibleColumns'] .d-dropdown__menu-options-item-option";
    String selectAllCheckbox = ".ui-grid-header .ui-grid-selection-row-header-buttons";
    String gridRowCheckBoxes = ".ui-grid-pinned-container .ui-grid-row .ui-grid-selection-row-header-buttons";
    String actionButtonsOnToolbar = ".rx-record-grid-toolbar__action-bar ul li rx-action-button";
    String textLabelOnToolbar = ".rx-record-grid-toolbar__item_selected-row-count";
    String actionButtonsInRecordGridOnCanvas = ".component-container rx-action-button-design";
    String appliedFilters = ".tag-pill-item";
    String sortArrow = ".ui-grid-icon-up-dir";

    /**
     * The spinner icon and the backdrop that carries ng-hide are waited on in that order by
     * waitForGridSpinnerToDisappear.
     */
    String busySpinner = "rx-record-grid .d-icon-left-circle_25_o";
    String hiddenSpinnerBackground = "rx-record-grid .cg-busy-backdrop.ng-hide";

    /**
     * The root becomes the rx-record-grid under the console component with this id; for guid "abc"
     * the selector ends "[rx-view-component-id='abc'] rx-record-grid".
     */
    public ApprovalRecordGrid(WebDriver drv, String guid, ErrorListener listener) {
        cssGridField = "com-bmc-arsys-rx-approval-ap-approval-console[rx-view-component-id='%s'] rx-record-grid";
        this.actualcssTag = String.format(cssGridField, guid);
        this.driver = drv;
        addListener(listener);
    }

    private void sendKeys(CharSequence... arg0) {
        this.getWebElement().sendKeys(arg0);
    }

    /**
     * Any value of the disabled attribute, even an empty one, gives false; only when getAttribute
     * returns null for a missing attribute is the grid reported enabled.
     */
    public boolean isEnabled() {
        String access = this.getWebElement().getAttribute("disabled");
        if (access != null) {
            return false;
        } else {
            return true;
        }
    }

    public void setFieldFocus() {
        (new Actions(driver)).moveToElement(this.getWebElement()).perform();
    }

    /**
     * Returns the getLabel of the current field or null.
     *
     * @return Returns the getLabel of the current field or null.
     */
    public String getLabel() {
        // Gives null when the root holds no label or more than one, and also when any lookup
        // throws.
        try {
            List<WebElement> labels = this.getWebElement().findElements(By.tagName("label"));
            if (labels.size() != 1) {
                return null;
            } else {
                return labels.get(0).getText();
            }
        } catch (Exception ex) {
            return null;
        }
    }

    //Toolbar
    public RecordGridFiltersElement openFilter() {
        // Waits up to the configured timeout for the filter trigger to become clickable before
        // clicking; the returned filters element is bound to the driver, not to this grid.
        new WebDriverWait(driver, AutoConfig.getTimeout())
                .until(ExpectedConditions.elementToBeClickable(this.getWebElement().findElement(By.cssSelector(filter))))
                .click();
        return new RecordGridFiltersElement(driver);
    }

    public void refresh() {
        // Waits after clicking so callers read rows only after the reload request has completed.
        this.getWebElement().findElement(By.cssSelector(refreshIcon)).click();
        AngularJs.waitForAngularRequestsToFinish(driver);
    }

    /**
     * Matches the full button text exactly and clicks the first match; throws AssertionError when
     * none matches.
     */
    public void clickOnButtonOnToolbar(String buttonName) {
        this.getWebElement().findElements(By.cssSelector(actionButtonsOnToolbar))
                .stream()
                .filter(e -> e.getText().equals(buttonName))
                .findFirst()
                .orElseThrow(() -> new AssertionError(String.format("There is no button with '%s' name", buttonName)))
                .click();
    }

    public List<String> getButtonsOnToolbar() {
        return this.getWebElement().findElements(By.cssSelector(actionButtonsOnToolbar))
                .stream()
                .map(WebElement::getText)
                .collect(Collectors.toList());
    }

    public void setSearchValue(String value) {
        // Types the value followed by Enter, then waits for the search request so later reads see
        // filtered rows.
        WebUtils.typeKeysWithEnter(driver, this.getWebElement().findElement(By.cssSelector(searchInput)), value);
        AngularJs.waitForAngularRequestsToFinish(driver);
    }

    public List<String> getActionButtonLabels() {
        return this.getWebElement().findElements(By.cssSelector(actionButtonsInRecordGridOnCanvas)).stream()
                .map(WebElement::getText)
                .collect(Collectors.toList());
    }

    public String getTextLabelOnToolbar() {
        return this.getWebElement().findElement(By.cssSelector(textLabelOnToolbar)).getText();
    }

    /**
     * Clicks only when the header checkbox is not already all-selected, so repeat calls do
     * nothing; then waits until its class gains ui-grid-all-selected.
     */
    public void selectAllGridRows() {
        if (!isAllRowsCheckboxSelected()) {
            this.getWebElement().findElement(By.cssSelector(selectAllCheckbox)).click();
            new WebDriverWait(driver, AutoConfig.getTimeout())
                    .withMessage("All rows are not selected.")
                    .until(ExpectedConditions.attributeContains(
                            this.getWebElement().findElement(By.cssSelector(selectAllCheckbox)),
                            "class",
                            "ui-grid-all-selected"));
        }
    }

    /**
     * Mirror of selectAllGridRows: clicks only when all are selected and waits until the class
     * token is gone.
     */
    public void deselectAllGridRows() {
        if (isAllRowsCheckboxSelected()) {
            this.getWebElement().findElement(By.cssSelector(selectAllCheckbox)).click();
            new WebDriverWait(driver, AutoConfig.getTimeout())
                    .withMessage("All rows are not deselected.")
                    .until(ExpectedConditions.not(ExpectedConditions.attributeContains(
                            this.getWebElement().findElement(By.cssSelector(selectAllCheckbox)),
                            "class",
                            "ui-grid-all-selected")));
        }
    }

    public void selectGridRow(int index) {
        // Looks up checkboxes on the whole page rather than under the grid root; index is 0-based
        // and an out-of-range index throws IndexOutOfBoundsException.
        driver.findElements(By.cssSelector(gridRowCheckBoxes)).get(index).click();
    }

    public boolean isGridRowSelected(int index) {
        // Index counts only rows currently rendered, not all rows in the data.
        return this.getWebElement().findElements(By.cssSelector(gridRowCheckBoxes)).get(index)
                .getAttribute("class").contains("ui-grid-row-selected");
    }

    public boolean areGridRowCheckboxesPresent() {
        return !this.getWebElement().findElements(By.cssSelector(gridRowCheckBoxes)).isEmpty();
    }

    public void selectCheckBoxInVisibleColumns(int index) {
        // Opens the dropdown first so the options exist; index is 0-based and the click happens
        // only when the option is unchecked.
        openVisibleColumnsDropDown();
        WebElement checkBox = this.getWebElement().findElements(By.cssSelector(visibleColumnsCheckBoxes)).get(index);
        if (!isElementChecked(checkBox)) {
            checkBox.click();
        }
    }

    public void deselectCheckBoxInVisibleColumns(int index) {
        // Clicks only when the option is checked, so an already unchecked column stays hidden.
        openVisibleColumnsDropDown();
        WebElement checkBox = this.getWebElement().findElements(By.cssSelector(visibleColumnsCheckBoxes)).get(index);
        if (isElementChecked(checkBox)) {
            checkBox.click();
        }
    }

    public Set<String> getVisibleColumnNames() {
        // Collected into a Set, so duplicate names collapse and display order is lost.
        return this.getWebElement().findElements(By.cssSelector(visibleColumnNames)).stream()
                .map(WebElement::getText)
                .collect(Collectors.toSet());
    }

    public Set<String> getSelectedVisibleColumnNames() {
        return this.getWebElement().findElements(By.cssSelector(visibleColumnNames)).stream()
                .filter(this::isElementChecked)
                .map(WebElement::getText)
                .collect(Collectors.toSet());
    }

    public void selectAllVisibleColumns() {
        // Does not open the dropdown itself; each unchecked option is scrolled into view before
        // the click.
        this.getWebElement().findElements(By.cssSelector(visibleColumnNames)).stream()
                .filter(element -> !isElementChecked(element))
                .forEach(webElement -> {
                    WebUtils.scrollIntoView(driver, webElement);
                    webElement.click();
                });
    }

    public void removeFilterTag(String filterName) {
        // For filterName "Status" the XPath looks for the label "Status:" and clicks its remove
        // button, then waits for the grid to reload.
        this.getWebElement().findElement(By.xpath(String.format(filterTag, filterName))).click();
        AngularJs.waitForAngularRequestsToFinish(driver);
    }

    public List<String> getAppliedFilters() {
        return this.getWebElement().findElements(By.cssSelector(appliedFilters))
                .stream()
                .map(WebElement::getText)
                .collect(Collectors.toList());
    }

    /**
     * Returns this so calls can be chained; an empty pill list returns at once without clicking.
     */
    public ApprovalRecordGrid removeAllFilters() {
        List<WebElement> filters = this.getWebElement().findElements(removeFiltersButton);
        if (filters.isEmpty()) {
            return this;
        }

        // Re-queries after each click because removing a pill re-renders the list, and old
        // references would no longer be usable.
        do {
            filters.get(0).click();
            filters = this.getWebElement().findElements(removeFiltersButton);
        }
        while (!filters.isEmpty());
        return this;
    }

    public boolean isRefreshButtonDisplayed() {
        return WebUtils.isElementDisplayed(this.getWebElement().findElement(By.cssSelector(refreshIcon)));
    }

    public boolean isSearchInputDisplayed() {
        return WebUtils.isElementDisplayed(this.getWebElement().findElement(By.cssSelector(searchInput)));
    }

    public boolean isFilterButtonDisplayed() {
        return WebUtils.isElementDisplayed(this.getWebElement().findElement(By.cssSelector(filter)));
    }

    public boolean isAdditionalMenuButtonDisplayed() {
        return WebUtils.isElementDisplayed(this.getWebElement().findElement(By.cssSelector(visibleColumnsButton)));
    }

    //Content
    public List<String> getColumnNames() {
        // Texts come in display order, and the position of a name in this list plus one is the
        // nth-child index used by the cell locators.
        return this.getWebElement().findElements(By.cssSelector(columnHeaders)).stream()
                .map(el -> el.findElement(columnName).getText())
                .collect(Collectors.toList());
    }

    public void clickOnColumnHeader(String columnName) {
        // Compares the whole header cell text with the name; throws AssertionError when no header
        // matches.
        this.getWebElement().findElements(By.cssSelector(columnHeaders))
                .stream()
                .filter(e -> e.getText().equals(columnName))
                .findFirst()
                .orElseThrow(() -> new AssertionError(String.format("There are no columns with name %s", columnName)))
                .click();
    }

    public SearchOrderType getSearchOrder(String columnName) {
        WebElement searchOrderSign = this.getWebElement().findElements(By.cssSelector(columnHeaders)).stream()
                .filter(e -> e.getText().equals(columnName))
                .findFirst()
                .orElseThrow(() -> new AssertionError(String.format("There are no columns with name %s", columnName)))
                .findElement(orderSign);

        // The aria-label is checked for Ascending, then Descending, then None; any other label
        // throws AssertionError.
        if (searchOrderSign.getAttribute("aria-label").contains("Ascending")) {
            return SearchOrderType.ASCENDING;
        } else if (searchOrderSign.getAttribute("aria-label").contains("Descending")) {
            return SearchOrderType.DESCENDING;
        } else if (searchOrderSign.getAttribute("aria-label").contains("None")) {
            return SearchOrderType.NONE;
        }
        throw new AssertionError("No search order");
    }

    public List<String> getAllValuesFromColumn(String columnName) {// gets all the values of the given column, scrolling through the grid
        // Starts from the top so the first rendered cells are the first rows of the grid.
        WebUtils.scrollElementToTop(driver, this.getWebElement().findElement(By.cssSelector(scrollableGridElement)));
        List<String> allItems = getDisplayedItems(columnName);
        List<String> sValue = new ArrayList<String>();
        // k holds the list index of the last value added, so new values are inserted right after
        // it.
        int k = 0;
        for (int i = 0; i < allItems.size(); i++) {
            sValue.add(i, allItems.get(i));
            k = i;
        }
        // An empty first view returns an empty list without scrolling.
        if (!allItems.isEmpty()) {
            scrollToLastVisibleItemOriginal(columnName);
            // Each pass brings the last rendered cell into view and appends values not yet
            // collected; the loop ends when a view adds nothing. Example: view A,B,C, then B,C,D,E
            // adds D,E, then D,E adds nothing and stops, giving A,B,C,D,E. Values are matched by
            // text, so a repeated value is kept once.
            while (true) {
                List<String> visible = getDisplayedItems(columnName);
                if (sValue.containsAll(visible)) {
                    break;
                }
                for (int j = 0; j < visible.size(); j++) {
                    Boolean found = false;
                    for (int a = 0; a < sValue.size(); a++) {
                        if (sValue.get(a).toString().equals(visible.get(j).toString())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        sValue.add(k + 1, visible.get(j));
                        k++;
                    }
                }
                scrollToLastVisibleItemOriginal(columnName);
            }
        }
        return sValue.stream().collect(Collectors.toList());
    }

    public void clickItemsLinks(String columnName, String cellValue) {
        // Goes on only when every rendered cell of the column holds a link.
        if (!areAllRowItemsLinks(columnName)) {
            throw new RuntimeException("There aren't any clickable links for column " + columnName);
        }

        // Link locator uses the header position plus one; an unknown name gives indexOf -1, hence
        // nth-child(0), which matches nothing.
        By columnValues = By.cssSelector(String.format(columnLinks, getColumnNames().indexOf(columnName) + 1));
        clickRowElement(columnValues, columnName, cellValue);
    }

    /**
     * Narrows the grid with the search box first, then clicks the row checkbox whose cell holds
     * the value.
     */
    private ApprovalRecordGrid searchByUniqueValueAndSelectRow(String columnName, String cellValue) {
        setSearchValue(cellValue);
        return clickRowElement(By.cssSelector(gridRowCheckBoxes), columnName, cellValue);
    }

    public void selectRowByUniqueColumnValue(String columnName, String cellValue) {
        // The full scan leaves the viewport scrolled down, so the next step scrolls back to the
        // top before mapping values to checkboxes.
        List<String> allColumnsValues = getAllValuesFromColumn(columnName);
        WebUtils.scrollElementToTop(driver, this.getWebElement().findElement(By.cssSelector(scrollableGridElement)));
        List<String> allItems = getDisplayedItems(columnName);
        List<WebElement> elements = this.getWebElement().findElements(By.cssSelector(gridRowCheckBoxes));
        // A value's position among rendered cells is used as the position among rendered row
        // checkboxes, which line up because both come from the same rendered rows; nothing is
        // clicked when the value is absent.
        if (allColumnsValues.contains(cellValue)) {
            if (allItems.contains(cellValue)) {
                try {
                    // If the checkbox is not visible, scrolls once and retries with the positions
                    // of the new view.
                    elements.get(allItems.indexOf(cellValue)).click();
                } catch (ElementNotVisibleException e) {
                    scrollToLastVisibleItem(columnName);
                    List<String> visible1 = getDisplayedItems(columnName);
                    if (visible1.contains(cellValue)) {
                        elements.get(visible1.indexOf(cellValue)).click();
                    }
                }
            } else {
                scrollToLastVisibleItem(columnName);
                // Ends only through a break after a successful click, re-reading both lists on
                // every pass since scrolling changes which rows are rendered.
                while (true) {
                    List<String> visible = getDisplayedItems(columnName);
                    elements = this.getWebElement().findElements(By.cssSelector(gridRowCheckBoxes));
                    if (visible.contains(cellValue)) {
                        try {
                            elements.get(visible.indexOf(cellValue)).click();
                            break;
                        } catch (ElementNotVisibleException e) {
                            scrollToLastVisibleItem(columnName);
                            List<String> visible2 = getDisplayedItems(columnName);
                            elements = this.getWebElement().findElements(By.cssSelector(gridRowCheckBoxes));
                            if (visible2.contains(cellValue)) {
                                elements.get(visible2.indexOf(cellValue)).click();
                                break;
                            }
                        }
                    }
                    allItems.addAll(visible);
                    scrollToLastVisibleItem(columnName);
                }
            }
        }
        AngularJs.waitForAngularRequestsToFinish(driver);
    }

    /**
     * Same mapping as selectRowByUniqueColumnValue, but clicks whatever the given locator matches
     * in the target row, such as a link or a checkbox.
     */
    private ApprovalRecordGrid clickRowElement(By elements, String columnName, String cellValue) {
        List<String> allColumnsValues = getAllValuesFromColumn(columnName);
        List<String> allItems = getDisplayedItems(columnName);
        if (allColumnsValues.contains(cellValue)) {
            if (allItems.contains(cellValue)) {
                this.getWebElement().findElements(elements).get(allItems.indexOf(cellValue)).click();
                return this;
            } else {
                // Resets to the top because getAllValuesFromColumn left the viewport scrolled
                // down.
                WebUtils.scrollElementToTop(driver, this.getWebElement().findElement(By.cssSelector(scrollableGridElement)));
                scrollToLastVisibleItem(columnName);
                // allItems grows by each view, duplicates included, and the loop stops once it
                // exceeds the total value count; with 10 rendered and 30 total it scans views
                // until the count reaches 40.
                do {
                    List<String> visible = getDisplayedItems(columnName);
                    if (visible.contains(cellValue)) {
                        this.getWebElement().findElements(elements).get(visible.indexOf(cellValue)).click();
                        break;
                    }
                    allItems.addAll(visible);
                    scrollToLastVisibleItem(columnName);
                }
                while (allItems.size() <= allColumnsValues.size());
            }
        }
        AngularJs.waitForAngularRequestsToFinish(driver);
        return this;
    }

    public void openVisibleColumnsDropDown() {
        // The trigger counts as open when its class holds is-checked; after opening, waits until
        // every option name is visible.
        if (!isElementChecked(this.getWebElement().findElement(By.cssSelector(visibleColumnsButton)))) {
            this.getWebElement().findElement(By.cssSelector(visibleColumnsButton)).click();
            new WebDriverWait(driver, AutoConfig.getTimeout())
                    .until(ExpectedConditions.visibilityOfAllElements(this.getWebElement().findElements(By.cssSelector(visibleColumnNames))));
        }
    }

    public void closeVisibleColumnsDropDown() {
        // Mirror of openVisibleColumnsDropDown: closes only when open, then waits until all
        // options are hidden.
        if (isElementChecked(this.getWebElement().findElement(By.cssSelector(visibleColumnsButton)))) {
            this.getWebElement().findElement(By.cssSelector(visibleColumnsButton)).click();
            new WebDriverWait(driver, AutoConfig.getTimeout())
                    .until(ExpectedConditions.invisibilityOfAllElements(this.getWebElement().findElements(By.cssSelector(visibleColumnNames))));
        }
    }

    public boolean isSortArrowDisplayed() {
        return WebUtils.isElementDisplayed(this.getWebElement().findElement(By.cssSelector(sortArrow)));
    }

    /**
     * Substring test on the class attribute, so any class containing is-checked counts as checked.
     */
    private boolean isElementChecked(WebElement element) {
        return element.getAttribute("class")
                .contains("is-checked");
    }

    /**
     * Scrolls the fifth cell from the end into view so the next rendered set overlaps the
     * previous; needs at least five rendered cells, otherwise get throws
     * IndexOutOfBoundsException.
     */
    private void scrollToLastVisibleItem(String columnName) {
        List<WebElement> displayedElements = getDisplayedElements(columnName);
        int size = displayedElements.size();
        WebUtils.scrollIntoView(driver, displayedElements.get(size - 5));
    }

    /**
     * Scrolls the very last rendered cell into view; needs at least one rendered cell.
     */
    private void scrollToLastVisibleItemOriginal(String columnName) {
        List<WebElement> displayedElements = getDisplayedElements(columnName);
        int size = displayedElements.size();
        WebUtils.scrollIntoView(driver, displayedElements.get(size - 1));
    }

    /**
     * Texts in render order, so list positions match the row order on screen.
     */
    private List<String> getDisplayedItems(String columnName) {
        return getDisplayedElements(columnName).stream()
                .map(WebElement::getText)
                .collect(Collectors.toList());
    }

    /**
     * Needs at least ten rendered cells; fewer make get throw IndexOutOfBoundsException.
     */
    private List<String> getFirst10DisplayedItems(String columnName) {
        List<String> items = new ArrayList<>();
        List<String> top10 = new ArrayList<>();
        items = getDisplayedElements(columnName).stream()
                .map(WebElement::getText)
                .collect(Collectors.toList());
        for (int i = 0; i < 10; i++)
            top10.add(items.get(i));
        return top10;
    }

    /**
     * Reads the headers on every call to recompute the column position, so it follows column
     * hiding or reordering.
     */
    private List<WebElement> getDisplayedElements(String columnName) {
        String locator = String.format(column, getColumnNames().indexOf(columnName) + 1);
        return this.getWebElement().findElements(By.cssSelector(locator)).stream()
                .collect(Collectors.toList());
    }

    private List<WebElement> getFirst10DisplayedElements(String columnName) {
        List<WebElement> items = new ArrayList<>();
        List<WebElement> top10 = new ArrayList<>();
        String locator = String.format(column, getColumnNames().indexOf(columnName) + 1);
        items = this.getWebElement().findElements(By.cssSelector(locator)).stream()
                .collect(Collectors.toList());
        for (int i = 0; i < 10; i++)
            top10.add(items.get(i));
        return top10;
    }

    /**
     * Returns the id attribute of each rendered cell in the column, in render order.
     */
    public List<String> getIDOfDisplayedItems(String columnName) {
        List lst;
        lst = getIDOfDisplayedElements(columnName);
        List<String> strings = new ArrayList();
        for (WebElement e : (List<WebElement>) lst) {
            strings.add(e.getAttribute("id"));
        }
        return strings;
    }

    private List<WebElement> getIDOfDisplayedElements(String columnName) {
        String locator =
                String.format(uniqueCellID, getColumnNames().indexOf(columnName) + 1);
        return this.getWebElement().findElements(By.cssSelector(locator)).stream()
                .collect(Collectors.toList());
    }

    private boolean isAllRowsCheckboxSelected() {
        return this.getWebElement().findElement(By.cssSelector(selectAllCheckbox)).getAttribute("class")
                .contains("ui-grid-all-selected");
    }

    public void waitForGridSpinnerToDisappear() {
        // Waits only when the grid root is on the page; polls every configured interval up to the
        // timeout and ignores WebDriverException while the grid re-renders.
        if (WebUtils.isElementPresent(driver, By.cssSelector(actualcssTag))) {
            Wait<WebDriver> wait = new FluentWait(driver)
                    .pollingEvery(AutoConfig.getPoolingInterval(), TimeUnit.SECONDS)
                    .withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                    .ignoring(WebDriverException.class);

            // First waits for the spinner icon to go, then for the busy backdrop to be present
            // with ng-hide, meaning Angular has hidden the overlay.
            wait.until(ExpectedConditions
                    .invisibilityOfElementLocated(By.cssSelector(busySpinner)));
            wait.until(ExpectedConditions
                    .presenceOfAllElementsLocatedBy(By.cssSelector(hiddenSpinnerBackground)));

        }
    }

    private boolean areAllRowItemsLinks(String columnName) {
        String locator =
                String.format(columnLinks, getColumnNames().indexOf(columnName) + 1);

        int numberOfLinks = this.getWebElement().findElements(By.cssSelector(locator)).size();

        // True when the count of anchors equals the count of rendered cells in the column; a
        // column with no rendered cells also gives true.
        if (numberOfLinks == getDisplayedElements(columnName).size()) {
            return true;
        }
        return false;
    }

    public boolean isVisible() {
        if (this.getWebElement().isDisplayed()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the grid root, or null while it is absent; a FluentWait using this object treats
     * null as not yet ready and keeps polling.
     */
    @Override
    public WebElement apply(WebDriver input) {
        WebElement resultCountElement = null;
        if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
            resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
        }
        return resultCountElement;
    }
}
