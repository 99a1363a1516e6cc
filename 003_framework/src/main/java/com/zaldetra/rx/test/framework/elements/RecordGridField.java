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
 * RecordGridField web element class. It represents custom RecordGrid web element on the page. Associated css tag:
 * <rx-record-grid rx-view-component-id='5696168115665641'/>
 */
public class RecordGridField extends RXField {
    //css tag of the component
    private static String cssGridField = "rx-record-grid[rx-view-component-id='%s']";
    // Displays values in a table column
    private String column = ".ui-grid-render-container-body .ui-grid-row .ui-grid-cell:nth-child(%s) div";
    // Cells of a table column
    private String uniqueCellID = ".ui-grid-render-container-body .ui-grid-row .ui-grid-cell:nth-child(%s)";
    // Displays links in a table column
    private String columnLinks = ".ui-grid-render-container-body .ui-grid-row .ui-grid-cell:nth-child(%s) a";
    // applied filter tags
    private String filterTag = "//strong[text() = '%s:']/../../span[contains(@class, 'd-tag-remove-button')]";
    // sort order sign inside a column header
    private By orderSign = By.cssSelector("span:nth-child(2)");
    //a link for removing filters for the Record Grid
    private By removeFiltersButton = By.cssSelector(".tag-pill-item .d-tag-remove-button");
    //element that scrolls when using scroll wheel
    String scrollableGridElement = ".ui-grid-render-container-body .ui-grid-viewport";
    //columns headers to check
    String columnHeaders = ".ui-grid-render-container-body .ui-grid-header-cell .ui-grid-cell-contents";
    //element that holds name of the column
    private By columnName = By.cssSelector(".ui-grid-header-cell-label");
    //refresh icon
    String refreshIcon = "rx-record-grid-toolbar a[ng-click='refreshGridData(true)']";
    //search input field
    String searchInput = "rx-record-grid-toolbar input[ng-model='searchText']";
    //filter button
    String filter = "rx-record-grid-toolbar rx-search-filter .rx-search-filter__trigger";
    //additional menu button
    String visibleColumnsButton = "[data-model='visibleColumns'] .d-dropdown__trigger";
    //name of the column and checkbox parent to check if it's selected or not
    String visibleColumnsCheckBoxes = ".d-dropdown__menu-options-item-option";
    //actual names of visible columns
    String visibleColumnNames = "[data-model='visibleColumns'] .d-dropdown__menu-options-item-option";
    //checkbox for selecting all rows at once
    String selectAllCheckbox = ".ui-grid-header .ui-grid-selection-row-header-buttons";
    //checkboxes for selecting single rows
    String gridRowCheckBoxes = ".ui-grid-pinned-container .ui-grid-row .ui-grid-selection-row-header-buttons";
    //buttons on the toolbar
    String actionButtonsOnToolbar = ".rx-record-grid-toolbar__action-bar ul li rx-action-button";
    //text element on the toolbar that displays number of selected rows
    String textLabelOnToolbar = ".rx-record-grid-toolbar__item_selected-row-count";
    //all buttons on the associated record grid
    String actionButtonsInRecordGridOnCanvas = ".component-container rx-action-button-design";
    //all applied filters
    String appliedFilters = ".tag-pill-item";
    //arrow that shows current sort status
    String sortArrow = ".ui-grid-icon-up-dir";
    //busy spinner
    String busySpinner = "rx-record-grid .d-icon-left-circle_25_o";
    //spinner background
    String hiddenSpinnerBackground = "rx-record-grid .cg-busy-backdrop.ng-hide";

    /**
     * @param drv   - instance of web driver
     * @param guid  - unique guid that is generated when new record grid is added to the page
     * @param callback - error listener
     */
    public RecordGridField(WebDriver drv, String guid, ErrorListener callback) {
        this.actualcssTag = String.format(cssGridField, guid);
        this.driver = drv;
        addListener(callback);
    }

    private void sendKeys( CharSequence... arg0) {
        getWebElement().sendKeys(arg0);
    }

    @Override
    public boolean isEnabled() {
        String access=getWebElement().getAttribute("disabled");
        if (access!=null)
            return false;
        else
            return true;
    }

    @Override
    public void setFieldFocus() {
        new Actions(this.driver).moveToElement(getWebElement()).perform();

    }

    @Override
    public String getLabel() {
        try {
            List<WebElement> labels;
            labels = getWebElement().findElements(org.openqa.selenium.By.tagName("label"));

            if (labels.size() != 1)
                return null;
            else
                return labels.get(0).getText();
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Opens a filter popup for one of filter properties and returns Filter popOver
     *
     * @return Filters
     */
    public RecordGridFiltersElement openFilter() {
        new WebDriverWait(this.driver, AutoConfig.getTimeout()).
                until(ExpectedConditions.elementToBeClickable(getWebElement().findElement(By.cssSelector(filter)))).click();
        RecordGridFiltersElement filters = new RecordGridFiltersElement(this.driver);
        return filters;
    }

    /**
     * Refresh record grid
     */
     public void refresh() {
        getWebElement().findElement(By.cssSelector(refreshIcon)).click();
        AngularJs.waitForAngularRequestsToFinish(this.driver);
    }

    /**
     * Click button on the toolbar
     *
     * @param buttonName - button to click
     */
     public void clickOnButtonOnToolbar(String buttonName) {
        List<WebElement> buttons = getWebElement().findElements(By.cssSelector(actionButtonsOnToolbar));
        buttons.stream().filter(e -> e.getText().equals(buttonName)).findFirst().
                orElseThrow(() -> new java.lang.AssertionError(String.format("There is no button with '%s' name", buttonName))).
                click();
    }

    /**
     * Returns all buttons that are located on the toolbar
     *
     * @return list of button names
     */
     public List<String> getButtonsOnToolbar(){
        return getWebElement().findElements(By.cssSelector(actionButtonsOnToolbar)).
                stream().
                map(WebElement::getText).
                collect(Collectors.toList());
    }

    /**
     * Set value to search input and press Enter.
     *
     * @param value - value to set to search input.
     */
     public void setSearchValue(String value) {
        WebUtils.typeKeysWithEnter(this.driver, getWebElement().findElement(By.cssSelector(searchInput)), value);
        AngularJs.waitForAngularRequestsToFinish(this.driver);
    }

    /**
     * Returns all buttons located on canvas
     *
     * @return labels of all action buttons on canvas
     */
     public List<String> getActionButtonLabels() {
        return getWebElement().findElements(By.cssSelector(actionButtonsInRecordGridOnCanvas)).
                stream().
                map(WebElement::getText).
                collect(Collectors.toList());
    }

    /**
     * Return text from the toolbar
     *
     * @return text from the toolbar
     */
     public String getTextLabelOnToolbar(){
        WebElement textLabel = getWebElement().findElement(By.cssSelector(textLabelOnToolbar));
        return textLabel.getText();
    }

    /**
     * Select checkbox for selecting all records on grid.
     */
     public void selectAllGridRows() {
        //checking if all checkboxes are selected
        boolean allSelected = isAllRowsCheckboxSelected();
        if (!allSelected) {
            getWebElement().findElement(By.cssSelector(selectAllCheckbox)).click();
            //waiting while all checkboxes will be selected
            new WebDriverWait(this.driver, AutoConfig.getTimeout()).
                    withMessage("All rows are not selected.").
                    until(ExpectedConditions.
                            attributeContains(getWebElement().findElement(By.cssSelector(selectAllCheckbox)), "class", "ui-grid-all-selected"));
        }
    }

    /**
     * Deselect select checkbox for selecting all records on grid.
     */
     public void deselectAllGridRows() {
        //checking if all checkboxes are selected
        boolean allSelected = isAllRowsCheckboxSelected();
        if (allSelected) {
            getWebElement().findElement(By.cssSelector(selectAllCheckbox)).click();
            //waiting while all checkboxes will be deselected
            new WebDriverWait(this.driver, AutoConfig.getTimeout()).
                    withMessage("All rows are not deselected.").
                    until(ExpectedConditions.not(ExpectedConditions.
                            attributeContains(getWebElement().findElement(By.cssSelector(selectAllCheckbox)), "class", "ui-grid-all-selected")));
        }
    }

    /**
     * Select a checkbox of a row in record grid
     *
     * @param index - the index of needed checkbox
     */
     public void selectGridRow(int index) {
        List<WebElement> elements = this.driver.findElements(By.cssSelector(gridRowCheckBoxes));
        elements.get(index).click();
    }

    /**
     * Check if grid row checkbox is checked
     *
     * @param index - the index of needed checkbox
     *
     * @return true if the checkbox is checked or false if unchecked
     */
     public boolean isGridRowSelected(int index){
        List<WebElement> elements = getWebElement().findElements(By.cssSelector(gridRowCheckBoxes));
        return elements.get(index).getAttribute("class").contains("ui-grid-row-selected");
    }

    /**
     * Returns true if record grid contains checkboxes
     *
     * @return true if grid contains checkboxes
     */
     public boolean areGridRowCheckboxesPresent() {
        List<WebElement> elements = getWebElement().findElements(By.cssSelector(gridRowCheckBoxes));
        return !elements.isEmpty();
    }

    /**
     * Select a checkBox of the visible column
     *
     * @param index - the index of needed column
     */
     public void selectCheckBoxInVisibleColumns(int index) {
        openVisibleColumnsDropDown();
        List<WebElement> elements = getWebElement().findElements(By.cssSelector(visibleColumnsCheckBoxes));
        WebElement checkBox = elements.get(index);
        boolean isChecked = isElementChecked(checkBox);
        if (!isChecked) {
            checkBox.click();
        }
    }

    /**
     * Deselect a checkBox of the visible column
     *
     * @param index - the index of needed column
     */
     public void deselectCheckBoxInVisibleColumns(int index) {
        openVisibleColumnsDropDown();
        List<WebElement> elements = getWebElement().findElements(By.cssSelector(visibleColumnsCheckBoxes));
        WebElement checkBox = elements.get(index);
        boolean isChecked = isElementChecked(checkBox);
        if (isChecked) {
            checkBox.click();
        }
    }

    /**
     * Returns all names of the visible columns, doesn't matter selected or not
     *
     * @return returns all names of the visible columns, doesn't matter selected or not
     */
     public Set<String> getVisibleColumnNames() {
        List<WebElement> columnNames = getWebElement().findElements(By.cssSelector(visibleColumnNames));
        return columnNames.stream().map(WebElement::getText).collect(Collectors.toSet());
    }

    /**
     * Returns all names of selected visible columns
     *
     * @return returns all names of selected visible columns
     */
     public Set<String> getSelectedVisibleColumnNames(){
        List<WebElement> columnNames = getWebElement().findElements(By.cssSelector(visibleColumnNames));
        return columnNames.stream().filter(this::isElementChecked).map(WebElement::getText).collect(Collectors.toSet());
    }

    /**
     * Selects all visible columns
     */
     public void selectAllVisibleColumns(){
        List<WebElement> visibleColumns = getWebElement().findElements(By.cssSelector(visibleColumnNames));
        visibleColumns.stream().filter(element -> !isElementChecked(element)).forEach(webElement -> {
            WebUtils.scrollIntoView(this.driver, webElement);
            webElement.click();
        });
    }

    /**
     * Remove from grid applied filter by name
     *
     * @param filterName - name of the filter
     */
     public void removeFilterTag(String filterName) {
        getWebElement().findElement(By.xpath(String.format(filterTag, filterName))).click();
        AngularJs.waitForAngularRequestsToFinish(this.driver);
    }

    /**
     * Returns name of all applied filters.
     * @return applied filter names
     */
     public List<String> getAppliedFilters(){
        List<WebElement> filters = getWebElement().findElements(By.cssSelector(appliedFilters));
        return filters.stream()
                .map(WebElement::getText)
                .collect(Collectors.toList());
    }

    /**
     * Remove all applied filters for Record Grid
     */
     public RecordGridField removeAllFilters() {
            List<WebElement> removeFilters = getWebElement().findElements(removeFiltersButton);
            if (!removeFilters.isEmpty()){
                do {
                    WebElement removeFilterButton = removeFilters.get(0);
                    removeFilterButton.click();
                    removeFilters = getWebElement().findElements(removeFiltersButton);
                } while (!removeFilters.isEmpty());
            }
        return this;
    }

    /**
     * Returns true if refresh button is displayed on the record grid
     *
     * @return true if refresh button is displayed on the record grid
     */
     public boolean isRefreshButtonDisplayed() {
       return WebUtils.isElementDisplayed(getWebElement().findElement(By.cssSelector(refreshIcon)));
    }

    /**
     * Returns true if search input is displayed on the record grid
     *
     * @return true if search input is displayed on the record grid
     */
     public boolean isSearchInputDisplayed() {
        return WebUtils.isElementDisplayed(getWebElement().findElement(By.cssSelector(searchInput)));
    }

    /**
     * Returns true if filter button is displayed on the record grid
     *
     * @return true if filter button is displayed on the record grid
     */
     public boolean isFilterButtonDisplayed() {
        return WebUtils.isElementDisplayed(getWebElement().findElement(By.cssSelector(filter)));
    }

    /**
     * Returns true if additional menu button button is displayed on the record grid
     *
     * @return true if additional menu button button is displayed on the record grid
     */
     public boolean isAdditionalMenuButtonDisplayed() {
        return WebUtils.isElementDisplayed(getWebElement().findElement(By.cssSelector(visibleColumnsButton)));
    }

    /**
     * Returns all names of the columns. Doesn't matter it's selected or not
     *
     * @return list with all names of the columns
     */
     public List<String> getColumnNames() {
        List<WebElement> elements = getWebElement().findElements(By.cssSelector(columnHeaders));
        List<WebElement> webElements = elements.stream().map(el -> el.findElement(columnName)).collect(Collectors.toList());
        return webElements.stream().map(WebElement::getText).collect(Collectors.toList());
    }

    /**
     * Click on record grid column to change its order
     *
     * @param columnName - name of the column
     */
     public void clickOnColumnHeader(String columnName){
        getWebElement().findElements(By.cssSelector(columnHeaders)).stream()
                .filter(e -> e.getText().equals(columnName)).findFirst()
                .orElseThrow(() -> new java.lang.AssertionError(String.format("There are no columns with name %s", columnName)))
                .click();
    }

    /**
     * Get search order from selected parameter
     *
     * @param columnName - column parameter that is selected for searching
     *
     * @return SearchOrderType.NONE if column is not used for search
     * @return SearchOrderType.ASCENDING if column is selected for ascending search
     * @return SearchOrderType.DESCENDING if column is selected for descending search
     */
     public SearchOrderType getSearchOrder(String columnName){
        WebElement searchOrderSign = getWebElement().findElements(By.cssSelector(columnHeaders)).stream()
                .filter(e -> e.getText().equals(columnName)).findFirst()
                .orElseThrow(() -> new java.lang.AssertionError(String.format("There are no columns with name %s", columnName)))
                .findElement(orderSign);
        if (searchOrderSign.getAttribute("aria-label").contains("Ascending")) {
            return SearchOrderType.ASCENDING;
        } else if (searchOrderSign.getAttribute("aria-label").contains("Descending")) {
            return SearchOrderType.DESCENDING;
        } else if (searchOrderSign.getAttribute("aria-label").contains("None")) {
            return SearchOrderType.NONE;
        } else {
            throw new java.lang.AssertionError("No search order");
        }
    }

    /**
     * Function scrolls the grid to the top and gets all items displayed in the desired column.
     * Then scrolls to last visible item so that more items will be loaded.
     * Keep scrolling until no new items are added to the list.
     *
     * @param columnName - name of the column
     *
     * @return - return all items loaded for the column
     */
     public List<String> getAllValuesFromColumn(String columnName) {
        //scrolling elements to top
        WebUtils.scrollElementToTop(this.driver, getWebElement().findElement(By.cssSelector(scrollableGridElement)));
        List<String> allItems = getDisplayedItems(columnName);
        List<String> sValue = new ArrayList<>();
        int k = 0;
        for (int i = 0; i < allItems.size(); i++) {
            sValue.add(i, allItems.get(i));
            k = i;
        }
        if (allItems.isEmpty()) return sValue.stream().collect(Collectors.toList());
        scrollToLastVisibleItemOriginal(columnName);
        //using do-while loop for scrolling until items could be added
        do {
            //retrieving items
            List<String> visible = getDisplayedItems(columnName);
            //stop when no new items appeared
            if (sValue.containsAll(visible)) break;
            for (int j = 0; j < visible.size(); j++) {
                Boolean found = false;
                for (int index = 0; index < sValue.size(); index++) {
                    /*
                    checking items for equality
                     */
                    if (sValue.get(index).toString().equals(visible.get(j).toString())) {
                        found = true;
                        break;
                    }
                }
                /*
                if elements are not equal then add it to the list
                 */
                if (!found) {
                    sValue.add(k + 1, visible.get(j));
                    k = k + 1;

                }

            }
            //scrolling to last visible item and all new items will be loaded
            scrollToLastVisibleItemOriginal(columnName);
        } while (true);
        return sValue.stream().collect(Collectors.toList());
    }

    /**
     * Click on links in the Record Grid
     *
     * @param columnName - the name of the column with needed item
     * @param cellValue  - the name of the item
     */

     public void clickItemsLinks(String columnName, String cellValue) {
        //checking that all items have links
        if (!areAllRowItemsLinks(columnName)) {
            throw new RuntimeException("There aren't any clickable links for column " + columnName);
        }
        By columnValues = By.cssSelector(String.format(columnLinks, getColumnNames().indexOf(columnName) + 1));
        clickRowElement(columnValues, columnName, cellValue);
    }

    /**
     * Function searches using search input and clicks on returned rows.
     * Returns current grid instance.
     *
     * @param columnName - the name of searched column
     * @param cellValue  - the name of the item
     *
     * @return returns current grid instance
     */
    private RecordGridField searchByUniqueValueAndSelectRow(String columnName, String cellValue) {
        setSearchValue(cellValue);
        By elements = By.cssSelector(gridRowCheckBoxes);
        return clickRowElement(elements, columnName, cellValue);
    }

    /**
     * Function select row by unique cell value.
     * If the value is not among the currently displayed items,
     * it tries to select it using infinite scroll.
     *
     * @param columnName - the name of the searched column
     * @param cellValue  - the name of the item
     */

     public void selectRowByUniqueColumnValue(String columnName, String cellValue) {
        //get all columns values to define table location
        List<String> allColumnsValues = getAllValuesFromColumn(columnName);
        //scrolling to the top to appear the items
        WebUtils.scrollElementToTop(this.driver, getWebElement().findElement(By.cssSelector(scrollableGridElement)));
        //all items which are getting loaded
        List<String> allItems = getDisplayedItems(columnName);
        //getting all elements located on the grid
        List<WebElement> elements = getWebElement().findElements(By.cssSelector(gridRowCheckBoxes));
        if (allColumnsValues.contains(cellValue)) {
            if (!allItems.contains(cellValue)) {
                //step of scrolling
                scrollToLastVisibleItem(columnName);
                //using do-while loop for infinite scroll
                do {
                    //retrieving scrolled items
                    List<String> visible = getDisplayedItems(columnName);
                    //re-init elements
                    elements = getWebElement().findElements(By.cssSelector(gridRowCheckBoxes));
                    //clicking element if it's founded
                    if (visible.contains(cellValue)) {
                        try {
                            elements.get(visible.indexOf(cellValue)).click();
                            break;
                        } catch (ElementNotVisibleException e) {
                            //if element is not visible, then scroll again
                            scrollToLastVisibleItem(columnName);
                            //re-initialize list of visible items.
                            List<String> visible2 = getDisplayedItems(columnName);
                            elements = getWebElement().findElements(By.cssSelector(gridRowCheckBoxes));
                            if (visible2.contains(cellValue)) {
                                elements.get(visible2.indexOf(cellValue)).click();
                                break;
                            }
                        }
                    }
                    //adding items to visibleItems list
                    allItems.addAll(visible);
                    //continue scroll to the new loaded items
                    scrollToLastVisibleItem(columnName);
                } while (true);
                //in case if item are loaded
            } else {
                try {
                    elements.get(allItems.indexOf(cellValue)).click();
                } catch (ElementNotVisibleException e) {
                    //if element is not visible, then scroll again
                    scrollToLastVisibleItem(columnName);
                    //re-initialize list of visible items.
                    List<String> visible = getDisplayedItems(columnName);
                    if (visible.contains(cellValue)) {
                        elements.get(visible.indexOf(cellValue)).click();
                    }
                }
            }
        }
        AngularJs.waitForAngularRequestsToFinish(this.driver);
    }

    /**
     * Click a link in the record grid
     *
     * @param elements   - locates the row link elements, again after each scroll
     * @param columnName - the name of the column with needed item
     * @param cellValue  - the name of the item
     *
     * @return - method returns current instance of Record Grid
     */
    private RecordGridField clickRowElement(By elements, String columnName, String cellValue) {
        //get all columns values to define table location
        List<String> allColumnsValues = getAllValuesFromColumn(columnName);
        //getting displayed items
        List<String> allItems = getDisplayedItems(columnName);

        if (allColumnsValues.contains(cellValue)) {
            //if item is in currently visible once
            if (allItems.contains(cellValue)) {
                getWebElement().findElements(elements).get(allItems.indexOf(cellValue)).click();
                return this;
            //in case if we need to scroll and load more items
            } else {
                //scrolling elements to top
                WebUtils.scrollElementToTop(this.driver, getWebElement().findElement(By.cssSelector(scrollableGridElement)));
                scrollToLastVisibleItem(columnName);
                //using do-while loop for infinite scroll
                do {
                    //retrieving scrolled items
                    List<String> visible = getDisplayedItems(columnName);
                    //clicking element if it's founded, among the elements located after the scroll
                    if (visible.contains(cellValue)) {
                        getWebElement().findElements(elements).get(visible.indexOf(cellValue)).click();
                        break;
                    }
                    //adding items to visibleItems list
                    allItems.addAll(visible);
                    //continue scroll to the new loaded items
                    scrollToLastVisibleItem(columnName);
                } while (allItems.size() <= allColumnsValues.size());
            }
        }
        AngularJs.waitForAngularRequestsToFinish(this.driver);
        return this;
    }

    /**
     * Open visible columns dropdown
     */
     public void openVisibleColumnsDropDown() {
        if (!isElementChecked(getWebElement().findElement(By.cssSelector(visibleColumnsButton)))) {
            getWebElement().findElement(By.cssSelector(visibleColumnsButton)).click();
            new WebDriverWait(this.driver, AutoConfig.getTimeout()).
                    until(ExpectedConditions.visibilityOfAllElements(getWebElement().
                            findElements(By.cssSelector(visibleColumnNames))));
        }
    }

    /**
     * Close visible columns dropdown
     */
     public void closeVisibleColumnsDropDown() {
        if (isElementChecked(getWebElement().findElement(By.cssSelector(visibleColumnsButton)))) {
            getWebElement().findElement(By.cssSelector(visibleColumnsButton)).click();
            new WebDriverWait(this.driver, AutoConfig.getTimeout()).
                    until(ExpectedConditions.invisibilityOfAllElements(getWebElement().
                            findElements(By.cssSelector(visibleColumnNames))));
        }
    }

    /**
     * Returns true if sort arrow is displayed near column Name
     *
     * @return true if sort arrow is displayed near column Name
     */
     public boolean isSortArrowDisplayed(){
        return getWebElement().findElements(By.cssSelector(sortArrow)).stream().anyMatch(WebUtils::isElementDisplayed);
    }

    /*---------------------------------------------------------
                        PRIVATE METHODS
     ---------------------------------------------------------*/

    /**
     * Returns true if element contains 'is-checked' value in class attribute.
     *
     * @param element - element to check
     *
     * @return true if element contains 'is-checked' value in class attribute
     */
    private boolean isElementChecked(WebElement element) {
        return element.getAttribute("class").contains("is-checked");
    }

    /**
     * Scrolls to last visible item (5 lines before last one) in the column so other items will be loaded.
     *
     * @param columnName - name of the column to get items and scroll to needed position
     */
    private void scrollToLastVisibleItem(String columnName) {
        List<WebElement> displayedElements = getDisplayedElements(columnName);
        int size = displayedElements.size();
        WebUtils.scrollIntoView(this.driver, displayedElements.get(size - 5));
    }

    /**
     * Scrolls to last visible item in the column so other items will be loaded.
     *
     * @param columnName - name of the column to get items and scroll to needed position
     */
     private void scrollToLastVisibleItemOriginal(String columnName) {
        List<WebElement> displayedElements = getDisplayedElements(columnName);
        int size = displayedElements.size();
        WebUtils.scrollIntoView(this.driver, displayedElements.get(size - 1));
    }

    /**
     * Returns all values that are loaded for the column.
     *
     * @param columnName - name of the column to get items
     *
     * @return all viewable items for the column
     */
    private List<String> getDisplayedItems(String columnName) {
        return getDisplayedElements(columnName).stream().map(WebElement::getText).collect(Collectors.toList());
    }

    //get first 10 items from the list
    private List<String> getFirst10DisplayedItems(String columnName){
        List <String> items = new ArrayList<>();
        List <String> top10 = new ArrayList<>();
        items =  getDisplayedElements(columnName).stream().map(WebElement::getText).collect(Collectors.toList());
        for (int i=0; i<10; i++){
            top10.add(items.get(i));
        }
        return  top10;
    }

    /**
     * Returns all elements of these column that are loaded.
     *
     * @param columnName - name of the column to get web elements
     *
     * @return all viewable elements of the column
     */
    private List<WebElement> getDisplayedElements(String columnName) {
        String locator = String.format(column, getColumnNames().indexOf(columnName) + 1);
        return getWebElement().findElements(By.cssSelector(locator)).stream().collect(Collectors.toList());
    }

    //get first 10 items of the column
    private List<WebElement> getFirst10DisplayedElements(String columnName){
        List <WebElement> items = new ArrayList<>();
        List <WebElement> top10 = new ArrayList<>();
        String locator = String.format(column, getColumnNames().indexOf(columnName) + 1);
        items =  getWebElement().findElements(By.cssSelector(locator)).stream().collect(Collectors.toList());
        for (int i=0; i<10; i++){
            top10.add(items.get(i));
        }
        return  top10;
    }

     /**
      * Returns Unique ID of displayed items for the column.
      * @param columnName - name of the column to get web elements
      * @return  Unique ID of all viewable items from the column
      */
     public List<String> getIDOfDisplayedItems(String columnName) {
         List<WebElement> lst = getIDOfDisplayedElements(columnName);
         List<String> strings = new ArrayList<>();
         for (WebElement e: lst){
             strings.add(e.getAttribute("id"));
         }
         return strings;
     }


    /**
     * Returns the displayed (viewable) cells of the column.
     *
     * @param columnName - name of the column to get web elements
     *
     * @return all viewable cells from the column
     */
    private List<WebElement> getIDOfDisplayedElements(String columnName) {
        String locator = String.format(uniqueCellID, getColumnNames().indexOf(columnName) + 1);
        return getWebElement().findElements(By.cssSelector(locator)).stream().collect(Collectors.toList());
    }

    /**
     * Returns true if all grid checkboxes are selected
     *
     * @return true if all checkboxes are selected
     */
    private boolean isAllRowsCheckboxSelected() {
        return getWebElement().findElement(By.cssSelector(selectAllCheckbox)).
                getAttribute("class").contains("ui-grid-all-selected");
    }

    /**
     * Returns true if all rows are links on the grid column
     *
     * @param columnName - name of the column
     *
     * @return true if all rows are links, false if not
     */
    private boolean areAllRowItemsLinks(String columnName) {
        String locator = String.format(columnLinks, getColumnNames().indexOf(columnName) + 1);
        int numberOfLinks = getWebElement().findElements(By.cssSelector(locator)).size();
        if (numberOfLinks == getDisplayedElements(columnName).size()) return true;
        return false;
    }

    /**
     * Wait until Grid toolbar spinner will disappear
     */
     public void waitForGridSpinnerToDisappear() {
        if (WebUtils.isElementPresent(this.driver, By.cssSelector(this.actualcssTag))) {
            Wait<WebDriver> wait = new FluentWait<>(this.driver)
                    .pollingEvery(AutoConfig.getPoolingInterval(), TimeUnit.SECONDS)
                    .withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                    .ignoring(WebDriverException.class);
            wait.until(ExpectedConditions.invisibilityOfElementLocated(By.cssSelector(busySpinner)));
            wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(By.cssSelector(hiddenSpinnerBackground)));
        }
    }

    public int getRowIndex(String columnName, String value) {
            //Get All rows
        List<WebElement> rows = getWebElement().findElements(By.xpath("//div[@class='ui-grid-row']"));
        //Find column name
        int columnNumber = getColumnNames().indexOf(columnName);
        int i_row = 0; //index of the current row
        for (WebElement row : rows) {
            // Get all columns per row based on its relative position to table
            List<WebElement> cells = row.findElements(By.xpath("//div[@class='ui-grid-row']["+(i_row+1)+"]//*/div[@class='ui-grid-cell-contents']"));
            String cellText =  cells.get(columnNumber).getText();
            if(value.equals(cellText)) {
                break;
            }
            i_row =i_row+1;
        }
        return i_row;
    }

    public void openRowWithoutScroll (String columnName, String cellValue, String linkColumnName) {
        //Get All rows
        List<WebElement> rows = getWebElement().findElements(By.xpath("//div[@class='ui-grid-row']"));
        if(rows.size() == 0)
            throw new RuntimeException("Table is empty");
        //Find column name
        int columnNumber = getColumnNames().indexOf(columnName);
        if(columnNumber == -1)
            throw new RuntimeException("Table does not have '"+columnName+"' column");
        //Find clickable column name
        int clickableIndex = getColumnNames().indexOf(linkColumnName);
        if(clickableIndex == -1)
            throw new RuntimeException("Table does not have '"+linkColumnName+"' column");
        int i_row = 0; //index of the current row
        boolean found = false;
        for (WebElement row : rows) {
            // Get all columns per row based on its relative position to table
            List<WebElement> cells = row.findElements(By.xpath("//div[@class='ui-grid-row']["+(i_row+1)+"]//*/div[@class='ui-grid-cell-contents']"));
            String cellText =  cells.get(columnNumber).getText();
            if(cellValue.equals(cellText)) {
                found = true;
                break;
            }
            i_row =i_row+1;
        }
        if(!found)
            throw new RuntimeException("Failed to find '"+ cellValue +"' value in the '"+columnName+"' column");

        WebElement clickableCell = rows.get(i_row).findElements(By.xpath("//div[@class='ui-grid-row']["+(i_row+1)+"]//*/div[@class='ui-grid-cell-contents']")).get(clickableIndex);
        clickableCell.click();
    }

     @Override
    public boolean isVisible() {
        if (this.getWebElement().isDisplayed())
            return true;
        else
            return false;
    }

    @Override
    public WebElement apply(WebDriver input) {
        WebElement resultCountElement = null;
        if (this.driver.findElements(By.cssSelector(this.actualcssTag)).size() > 0)
                resultCountElement = this.driver.findElement(By.cssSelector(this.actualcssTag));
        return resultCountElement;
    }
}
