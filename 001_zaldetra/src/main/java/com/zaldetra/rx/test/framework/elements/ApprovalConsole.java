/*
 * Page object for an approval console component in a Selenium UI test suite. The constructor
 * builds the component's CSS selector from a guid and creates an ApprovalRecordGrid, which handles
 * search and row selection. Most other methods find elements under the component via
 * getWebElement(), then click them or read their text. Dialog fields and buttons are looked up on
 * the whole page through driver. Many actions end with a fixed Thread.sleep, an Angular idle wait
 * or an explicit wait before the next step. The table readers copy the bottom grids' rows into
 * String arrays.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.zaldetra.rx.test.framework.utils.web.WebUtils;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Wait;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ApprovalConsole extends RXField {

    /**
     * Template shared by all instances; the constructor fills %s with the view component id so
     * each console instance gets its own selector.
     */
    private static String cssApproveConsoleField = "com-bmc-arsys-rx-approval-ap-approval-console[rx-view-component-id='%s']";
    /**
     * Search and row-selection calls are delegated to this grid, which is built from the same
     * driver, guid and listener.
     */
    private ApprovalRecordGrid recordGrid;
    private String approvalTabs = ".approval-header-btns";
    private String actionButtons = ".action-btns button";
    private String viewTab = ".serverGroupDropdown";
    private String moreViewOptions = ".more-view-drop-down a";
    private String newButton = "[ng-click='newQuestion()']";
    private String newComment = "[ng-click='newComment()']";
    /**
     * Rows of the pinned grid column, read by index in isCheckboxSelected and selectCheckbox; a
     * row counts as selected when its class holds ui-grid-row-selected.
     */
    private String checkBoxes = ".ui-grid-pinned-container .ui-grid-row";
    private String scrollableGridElement = ".ui-grid-viewport";
    private String scrollableCommentGridElement = ".comments-list .ui-grid-viewport";
    private String requestDetailsGrid = ".right-panel [ng-if='requestDetailsVisible']";
    private String requestFieldsValues = ".request-field-value";
    private String requestCount = ".approval-header-btns.is-checked span";
    private String headerArea = "i.d-n-profile__arrow";
    private String visibleColumnsButton = "rx-record-grid-toolbar [data-model='visibleColumns'] .d-dropdown__trigger";
    private String visibleColumnsCheckBoxes = "rx-record-grid-toolbar .d-dropdown__menu-options-item-option";
    private String rejectionReasonTxtBox = "[ng-model='reject.rejectionReason']";
    private String saveButton = "[ng-click='save()']";
    private String nextButton = "[ng-click='nextRequestReason()']";
    private String previousButton = "[ng-click='previousRequestReason()']";
    private String responseTextBox = "[ng-model='newResponse.response']";
    private String closeButton = "[ng-click='close($event)']";
    /**
     * Looked up through driver rather than under the component, and clicked straight after the
     * rejection reason is typed.
     */
    private String okButton = "[ng-click='yes()']";
    private String cancelButton = "[ng-click='no()']";
    private String commentTextBox = "[ng-model='newComment.comment']";
    private String requestToTextBox = "[ng-model='newTag.text']";
    private String autoCompleteList = "ti-autocomplete-match span";
    private String questionToTextBox = "[ng-model='newQuestion.questionto']";
    private String questionTextBox = "[ng-model='newQuestion.question']";
    private String refreshButton = "[ng-click='refreshGridData(true)']";
    private String requestFields = ".request-field";
    private String visibleColumnNames = "rx-record-grid-toolbar [data-model='visibleColumns'] .d-dropdown__menu-options-item-option";

    public ApprovalConsole(WebDriver drv, String guid, ErrorListener listener) {
        // For guid "abc" this yields
        // com-bmc-arsys-rx-approval-ap-approval-console[rx-view-component-id='abc'], which apply()
        // later matches against the page.
        actualcssTag = String.format(cssApproveConsoleField,guid);
        recordGrid = new ApprovalRecordGrid(drv,guid,listener);
        driver = drv;
        addListener(listener);
    }

    /**
     * Set the search text
     * @param searchText Text to search
     */
    public void setSearchText(String searchText) {
        recordGrid.setSearchValue(searchText);
    }

    /**
     * Open the visible columns drop down
     */
    public void openVisibleColumnsDropDown() {
        getWebElement().findElement(By.cssSelector(visibleColumnsButton)).click();
    }

    /**
     * Select the checkbox of a visible column
     * @param columnName Name of the visible column name
     */
    public void selectCheckBoxInVisibleColumnsMenuByText(String columnName) {
        // The option list is fetched and then indexed by getVisibleColumnsIndex; if no option text
        // equals columnName that method returns null, and unboxing it for get(int) throws
        // NullPointerException.
        WebElement checkBox = getWebElement().findElements(By.cssSelector(visibleColumnsCheckBoxes))
                .get(getVisibleColumnsIndex(columnName));
        // Clicks only when the option lacks is-checked, so repeated calls leave the column
        // selected instead of toggling it back off.
        if (!isElementChecked(checkBox)) {
            checkBox.click();
        }
    }

    /**
     * Deselect the checkbox of a visible column
     * @param columnName Name of the visible column name
     */
    public void deselectCheckBoxInVisibleColumnsMenuByText(String columnName) {
        WebElement checkBox = getWebElement().findElements(By.cssSelector(visibleColumnsCheckBoxes))
                .get(getVisibleColumnsIndex(columnName));
        // Mirror of the select case: clicks only when the option is checked, so an already cleared
        // column is left alone.
        if (isElementChecked(checkBox)) {
            checkBox.click();
        }
    }

    public void closeVisibleColumnsDropDown() {
        // An is-checked class on the trigger is taken to mean the menu is open; clicking it closes
        // the menu, and the wait then holds until every option element is invisible, within
        // AutoConfig.getTimeout().
        if (isElementChecked(getWebElement().findElement(By.cssSelector(visibleColumnsButton)))) {
            getWebElement().findElement(By.cssSelector(visibleColumnsButton)).click();
            new WebDriverWait(driver, AutoConfig.getTimeout()).until(ExpectedConditions
                    .invisibilityOfAllElements(getWebElement().findElements(By.cssSelector(visibleColumnNames))));
        }
        // Runs whether or not the menu was open, so callers always return with Angular requests
        // settled.
        AngularJs.waitForAngularRequestsToFinish(driver);
    }

    /**
     * Select an option from the view drop down
     * @param option Text contained in the view option
     */
    public void selectMoreViewOptions(String option) {
        getWebElement().findElement(By.cssSelector(viewTab)).click();
        // Matches with contains, so the first option whose text includes the argument is clicked,
        // e.g. "All" would pick "All Requests" if that comes first; no match throws
        // AssertionError.
        getWebElement().findElements(By.cssSelector(moreViewOptions)).stream().filter(t -> t.getText().contains(option))
                .findFirst()
                .orElseThrow(() -> new AssertionError(option + " view option is not present.")).click();
        // Fixed four-second pause so the view can reload; an interruption only prints its stack
        // trace and the method returns normally.
        try {
            Thread.sleep(4000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Texts are returned in page order; pairing them with getRequestFieldValues by index holds
     * only if names and values render in the same order.
     */
    public List<String> getRequestFieldNames() {
        return getWebElement()
                .findElements(By.cssSelector(requestFields)).stream()
                .map(WebElement::getText)
                .collect(Collectors.toList());
    }

    public List<String> getRequestFieldValues() {
        return getWebElement()
                .findElements(By.cssSelector(requestFieldsValues)).stream()
                .map(WebElement::getText)
                .collect(Collectors.toList());
    }

    public int getRequestCount() {
        // Counts the selection header buttons of pinned grid rows on the whole page, not just
        // under this component, so other grids with the same markup add to the total.
        String allrows = ".ui-grid-pinned-container .ui-grid-row .ui-grid-selection-row-header-buttons";
        return driver.findElements(By.cssSelector(allrows)).size();
    }

    public void clickOnTab(String tabName) {
        getWebElement().findElements(By.cssSelector(approvalTabs)).stream()
                .filter(option -> option.getText().contains(tabName))
                .findFirst().orElseThrow(() -> new AssertionError("There is no tab with the name: " + tabName))
                .click();
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts canvas rows, then re-queries each row with a 1-based nth-of-type selector and copies
     * its cell texts left to right into a two-column row. For 3 rows the array is 3x2, and row k=2
     * uses "... .ui-grid-canvas :nth-of-type(2) [role='row'] div div". A row with more than two
     * matched cells throws ArrayIndexOutOfBoundsException.
     */
    public String[][] getApproversTableContents() {
        String sContents = ".bottom-grid-contents .approvers-list .ui-grid-viewport .ui-grid-canvas";
        String sRows = "[role='row']";
        String[][] table = null;
        int i = 0;

        int rowCount = driver.findElements(By.cssSelector(sContents + " " + sRows)).size();

        // With zero rows the method returns null, not an empty array, so callers must null-check.
        if (rowCount != 0) {
            table = new String[rowCount][2];

            // k starts at 1 because nth-of-type is 1-based; i is the matching 0-based array index
            // and moves in step with k.
            for (int k = 1; k <= rowCount; k++) {
                int j = 0;
                List<WebElement> eRowContents = driver
                        .findElements(By.cssSelector(sContents + " :nth-of-type(" + k + ") " + sRows
                                + " div div"));

                for (WebElement eachCell : eRowContents) {
                    table[i][j] = eachCell.getText();
                    j++;
                }
                i++;
            }

        }
        return table;
    }

    /**
     * Same row-by-row copy as the approvers table, but each row holds five cells from the
     * questions list.
     */
    public String[][] getQuestionsTableContents() {
        String sContents = ".bottom-grid-contents .questions-list .ui-grid-viewport .ui-grid-canvas";
        String sRows = "[role='row']";
        String[][] table = null;
        int i = 0;

        int rowCount = driver.findElements(By.cssSelector(sContents + " " + sRows)).size();

        if (rowCount != 0) {
            table = new String[rowCount][5];

            for (int k = 1; k <= rowCount; k++) {
                int j = 0;
                List<WebElement> eRowContents = driver
                        .findElements(By.cssSelector(sContents + " :nth-of-type(" + k + ") " + sRows
                                + " div div"));

                for (WebElement eachCell : eRowContents) {
                    table[i][j] = eachCell.getText();
                    j++;
                }
                i++;
            }
        }
        return table;
    }

    /**
     * Same row-by-row copy as the approvers table, with three cells per row from the comments
     * list.
     */
    public String[][] getCommnetsTableContents() {
        String sContents = ".bottom-grid-contents .comments-list .ui-grid-viewport .ui-grid-canvas";
        String sRows = "[role='row']";
        String[][] table = null;
        int i = 0;

        int rowCount = driver.findElements(By.cssSelector(sContents + " " + sRows)).size();

        if (rowCount != 0) {
            table = new String[rowCount][3];

            for (int k = 1; k <= rowCount; k++) {
                int j = 0;
                List<WebElement> eRowContents = driver
                        .findElements(By.cssSelector(sContents + " :nth-of-type(" + k + ") " + sRows
                                + " div div"));

                for (WebElement eachCell : eRowContents) {
                    table[i][j] = eachCell.getText();
                    j++;
                }
                i++;
            }
        }
        return table;
    }

    /**
     * Same row-by-row copy as the approvers table, with two cells per row from the attachments
     * list.
     */
    public String[][] getAttachementTableContents() {
        String sContents = ".bottom-grid-contents .attachments-list .ui-grid-viewport .ui-grid-canvas";
        String sRows = "[role='row']";
        String[][] table = null;
        int i = 0;

        int rowCount = driver.findElements(By.cssSelector(sContents + " " + sRows)).size();

        if (rowCount != 0) {
            table = new String[rowCount][2];

            for (int k = 1; k <= rowCount; k++) {
                int j = 0;
                List<WebElement> eRowContents = driver
                        .findElements(By.cssSelector(sContents + " :nth-of-type(" + k + ") " + sRows
                                + " div div"));

                for (WebElement eachCell : eRowContents) {
                    table[i][j] = eachCell.getText();
                    j++;
                }
                i++;
            }

        }
        return table;
    }

    /**
     * Clicks the refresh button, then pauses a fixed four seconds for the grid to reload;
     * interruption is only printed.
     */
    public void clickRefresh() {
        getWebElement().findElement(By.cssSelector(refreshButton)).click();
        try {
            Thread.sleep(4000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param ColumnName Name of the column
     * @param recordDefintion Unique string that needs to be searched & selected
     */
    public void selectRecordDefinitionBasedOnUniqueCellValue(String ColumnName, String recordDefintion) {
        recordGrid.selectRowByUniqueColumnValue(ColumnName, recordDefintion);
    }

    /**
     *
     * @param ColumnName Name of the column
     * @param recordDefintion Unique string that needs to be searched & selected
     */
    public void deselectRecordDefinitionBasedOnUniqueCellValue(String ColumnName, String recordDefintion) {
        // indexOf returns the first row whose column value matches, or -1 when absent.
        // selectRowByUniqueColumnValue is called only when the row exists and is reported
        // selected, so a missing value or an already unselected row leaves the grid unchanged.
        int row = recordGrid.getAllValuesFromColumn(ColumnName).indexOf(recordDefintion);
        if (row >= 0 && recordGrid.isGridRowSelected(row)) {
            recordGrid.selectRowByUniqueColumnValue(ColumnName, recordDefintion);
        }
    }

    /**
     *
     * @param index index value of the selected record items
     */
    public void selectRecordDefinitionByIndex(int index) {
        recordGrid.selectGridRow(index);
    }

    public void deselectRecordDefinitionByIndex(int index) {
        // selectGridRow is called only for a row already reported selected, so an unselected row
        // is left as it is.
        if (recordGrid.isGridRowSelected(index)) {
            recordGrid.selectGridRow(index);
        }
    }

    public void setRejectionReason(String reason) {
        // The reason is typed with a trailing tab, then the page-level OK button is clicked to
        // confirm.
        WebUtils.typeKeysWithTab(driver, getWebElement().findElement(By.cssSelector(rejectionReasonTxtBox)), reason);
        driver.findElement(By.cssSelector(okButton)).click();
    }

    public void performAction(String button) {
        // Unlike tab and view selection, the button text must equal the argument exactly; a
        // missing button throws AssertionError.
        getWebElement()
                .findElements(By.cssSelector(actionButtons)).stream()
                .filter(t -> t.getText().equals(button))
                .findFirst()
                .orElseThrow(() -> new AssertionError(button + " action button is not present.")).click();
    }

    public void initiateReassignDialogAndAssign(String value) {
        getWebElement()
                .findElements(By.cssSelector(actionButtons)).stream()
                .filter(t -> t.getText().equals("Reassign"))
                .findFirst()
                .orElseThrow(() -> new AssertionError("Reassign button is not present.")).click();
        // The Reassign dialog loads through Angular, so its input is typed only after pending
        // requests finish.
        AngularJs.waitForAngularRequestsToFinish(driver);
        WebUtils.typeKeysWithTab(driver, driver.findElement(By.cssSelector(requestToTextBox)), value);
        // Polls at AutoConfig.getPoolingInterval() seconds up to AutoConfig.getTimeout() seconds;
        // WebDriverException is ignored so lookups that fail while the list renders are retried
        // instead of ending the wait.
        Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
                .pollingEvery(AutoConfig.getPoolingInterval(), TimeUnit.SECONDS)
                .withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                .ignoring(WebDriverException.class);
        // The first visible autocomplete suggestion is clicked, so the typed value must be
        // specific enough that the wanted entry is listed first, and Save is clicked only after
        // that.
        wait.until(ExpectedConditions.visibilityOfAllElementsLocatedBy(By.cssSelector(autoCompleteList))).get(0).click();
        driver.findElement(By.cssSelector(saveButton)).click();
    }

    public void initiateAndEnterCommentsDialog(String comment) {
        getWebElement().findElement(By.cssSelector(newComment)).click();
        Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
                .pollingEvery(AutoConfig.getPoolingInterval(), TimeUnit.SECONDS)
                .withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                .ignoring(WebDriverException.class);
        // Waits until the comment box is visible; the element returned here is discarded and the
        // box is looked up again on the next line.
        wait.until(ExpectedConditions.visibilityOfAllElementsLocatedBy(By.cssSelector(commentTextBox))).get(0);
        WebUtils.typeKeysWithTab(driver, driver.findElement(By.cssSelector(commentTextBox)), comment);
        driver.findElement(By.cssSelector(saveButton)).click();
    }

    public void initiateQuestionDialogAndAddQuestion(String questioner, String question) {
        // Order matters: the recipient is typed, the first autocomplete match is clicked, and only
        // then are the question text and Save handled.
        getWebElement().findElement(By.cssSelector(newButton)).click();
        WebUtils.typeKeysWithTab(driver, driver.findElement(By.cssSelector(questionToTextBox)), questioner);
        Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
                .pollingEvery(AutoConfig.getPoolingInterval(), TimeUnit.SECONDS)
                .withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
                .ignoring(WebDriverException.class);
        wait.until(ExpectedConditions.visibilityOfAllElementsLocatedBy(By.cssSelector(autoCompleteList))).get(0).click();
        WebUtils.typeKeysWithTab(driver, driver.findElement(By.cssSelector(questionTextBox)), question);
        driver.findElement(By.cssSelector(saveButton)).click();
    }

    /**
     * Check whether the record along with the index value is selected or not
     *
     * @param index index value of the record
     * @return true if the record is selected
     */
    private boolean isCheckboxSelected(int index) {
        // index is 0-based over the pinned rows; an index past the last row throws
        // IndexOutOfBoundsException.
        return getWebElement()
                .findElements(By.cssSelector(checkBoxes)).get(index)
                .getAttribute("class")
                .contains("ui-grid-row-selected");
    }

    /**
     * Select the checkbox corresponding to the index value if it is not selected yet
     *
     * @param index index of the element
     */
    private void selectCheckbox(int index) {
        WebElement checkbox = getWebElement()
                .findElements(By.cssSelector(checkBoxes)).get(index);
        // The row is scrolled into view before the check and click, and it is clicked only if not
        // yet selected, so the call is idempotent.
        WebUtils.scrollIntoView(driver, checkbox);
        if (!isCheckboxSelected(index)) {
            checkbox.click();
        }
    }

    @Override
    public boolean isEnabled() {
        // Check for the "disabled" attribute. If it is not present, it
        // means that the item is enabled.
        String access = getWebElement().getAttribute("disabled");
        if (access != null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks whether the class attribute of the element contains "is-checked".
     *
     * @return boolean
     */
    private boolean isElementChecked(WebElement element) {
        // Looks only for the is-checked substring in the class attribute; an element with no class
        // attribute gets null from getAttribute and this throws NullPointerException.
        return element.getAttribute("class").contains("is-checked");
    }

    /**
     * Get the index of the visible column option with the given name
     *
     * @param columnName Name of the column
     * @return The index of the first match, or null if not present
     */
    private Integer getVisibleColumnsIndex(String columnName) {
        // Finds the first option whose text equals columnName exactly. The index is then taken by
        // indexOf on a second findElements call, so it is the element's position in the list as
        // re-read. For options ["Name", "Status"], "Status" gives 1, and no match gives null.
        Optional<WebElement> first = getWebElement()
                .findElements(By.cssSelector(visibleColumnsCheckBoxes)).stream()
                .filter(item -> item.getText().equals(columnName))
                .findFirst();
        return first.map(getWebElement()
                .findElements(By.cssSelector(visibleColumnsCheckBoxes))::indexOf)
                .orElse(null);
    }

    @Override
    public void setFieldFocus() {
        // Mouse over the object
        Actions action = new Actions(driver);
        // Moves the mouse over the component root to simulate focus; no click is made.
        action.moveToElement(getWebElement()).perform();
    }


    @Override
    public String getLabel() {
        try {
            List<WebElement> labels = getWebElement().findElements(By.tagName("label"));

            // Returns a label only when exactly one label element is inside the component; zero or
            // several give null, as does any exception during lookup.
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
     * If the web element is currently displayed then return true otherwise return false.
     */
    @Override
    public boolean isVisible() {
        // Reports the root element's isDisplayed() result directly.
        if (getWebElement().isDisplayed()) {
            return true;
        }
        return false;
    }

    @Override
    public WebElement apply(WebDriver input) {
        // Returning null rather than throwing when nothing matches lets a Selenium wait that uses
        // this function keep polling.
        WebElement resultCountElement = null;
        // Searches the whole page with the stored driver; the input argument is not used, and the
        // size check avoids the NoSuchElementException that findElement would throw.
        if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
            resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
        }
        return resultCountElement;
    }

}
