/*
 * Drives an association picker located by its rx-view-component-id attribute through Selenium:
 * values are chosen by clicking the host, typing into its text input, and then pressing Enter or
 * clicking a matching menu row. Reads depend on isReadOnly, which checks an ng-switch-when
 * attribute, so getData takes a paragraph's text in read mode and the selected-match span
 * otherwise. Visibility and enablement both look at the class of the first inner div. The
 * value-changing paths in setData and setDataAutocomplete wait for AngularJS requests to finish
 * before returning.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class DropDownAssociation extends RXDataField {

    /**
     * The constructor fills %s with the guid, so guid abc gives [rx-view-component-id='abc'].
     */
    private static String cssSelectField = "[rx-view-component-id='%s']";

    public DropDownAssociation(WebDriver drv, String guid, ErrorListener listener, boolean... isGroup) {
        this.actualcssTag = String.format(cssSelectField, guid);
        this.driver = drv;
        this.addListener(listener);
    }


    @Override
    public boolean isReadOnly() {
        try {
            // Only the first descendant div carrying ng-switch-when is checked; read in any letter
            // case means read mode, and a missing element is caught and treated as editable.
            if ("READ".equalsIgnoreCase(this.getWebElement().findElement(By.cssSelector("div [ng-switch-when]")).getAttribute("ng-switch-when"))) {
                return true;
            } else {
                return false;
            }
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    @Override
    public void setData(Object itemName) {
        String item = itemName.toString();
        // The click opens the picker so the text input can take the item, and Enter then accepts
        // whatever the widget has matched for the typed text.
        this.getWebElement().click();
        this.getWebElement().findElement(By.cssSelector("[type='text']")).clear();
        this.getWebElement().findElement(By.cssSelector("[type='text']")).sendKeys(item + Keys.ENTER);

        AngularJs.waitForAngularRequestsToFinish(this.driver);
    }

    public boolean setDataAutocomplete(String typeText, String itemText) {
        this.getWebElement().click();
        this.getWebElement().findElement(By.cssSelector("[type='text']")).clear();
        this.getWebElement().findElement(By.cssSelector("[type='text']")).sendKeys(typeText);
        // Rows are found as links inside elements whose class starts with ui-select-choices-row,
        // and matching uses exact, case-sensitive link text; the first hit is clicked and true is
        // returned.
        List<WebElement> assocMenuItems = this.getWebElement().findElement(By.cssSelector("ul"))
                .findElements(By.cssSelector("[class^='ui-select-choices-row'] a"));
        for (WebElement temp : assocMenuItems) {
            if (itemText.equals(temp.getText())) {
                temp.click();
                AngularJs.waitForAngularRequestsToFinish(this.driver);
                return true;
            }
        }
        // no match: reset the search text and close the menu
        this.getWebElement().findElement(By.cssSelector("[type='text']")).clear();
        // Escape goes to the same input after it has been cleared, and the false result tells the
        // caller that no row matched itemText.
        this.getWebElement().findElement(By.cssSelector("[type='text']")).sendKeys(Keys.ESCAPE);
        AngularJs.waitForAngularRequestsToFinish(this.driver);
        return false;
    }


    @Override
    public String getData() {
        // In read mode, a missing paragraph or any other failure gives null; in edit mode, a
        // missing match span is not caught and the exception reaches the caller.
        if (isReadOnly()) {
            try {
                return this.getWebElement().findElement(By.cssSelector("p")).getText();
            } catch (Exception e) {
                return null;
            }
        } else {
            String value = this.getWebElement().findElement(By.cssSelector("[class^='ui-select-match-text'] span")).getText();
            return value;
        }

    }

    @Override
    public void clear() {
        this.getWebElement().findElement(By.cssSelector("[type='text']")).clear();
    }

    @Override
    public void setFieldFocus() {
        this.getWebElement().click();
    }

    @Override
    public String getLabel() {
        String label = this.getWebElement().findElement(By.cssSelector("[class='d-textfield__item']")).getText();
        return label;
    }

    @Override
    public boolean isEnabled() {
        // A first div whose class is exactly rx-association ng-hide counts as hidden and therefore
        // disabled, because any extra class makes the string compare fail. When no text input
        // exists, the field is reported as enabled.
        if ("rx-association ng-hide".equals(this.getWebElement().findElement(By.cssSelector("div")).getAttribute("class")))
            return false;
        try {
            return this.getWebElement().findElement(By.cssSelector("[type='text']")).isEnabled();
        } catch (NoSuchElementException e) {
            return true;
        }

    }

    @Override
    public boolean isVisible() {
        // This uses the same exact class comparison as isEnabled, so the host's own displayed
        // state is never consulted.
        if ("rx-association ng-hide".equals(this.getWebElement().findElement(By.cssSelector("div")).getAttribute("class")))
            return false;
        else
            return true;
    }

    public List<String> getAllItems() {
    	
        // The click opens the menu so its rows exist, and the menu stays open afterwards. Rows
        // match on the whole class token ui-select-choices-row, and each row's full text is
        // collected rather than only its link text.
        this.getWebElement().click();
        List<String> items = new ArrayList<String>();
        List<WebElement> assocMenuItems = this.getWebElement().findElement(By.cssSelector("ul")).findElements(By.cssSelector(""
                + "[class~='ui-select-choices-row']"));
        for (WebElement temp : assocMenuItems) {
            items.add(temp.getText());
        }
        return items;
    }

	@Override
	public WebElement apply(WebDriver input) {
		WebElement resultCountElement = null;
		// Checking findElements first means no match returns null instead of throwing
		// NoSuchElementException.
		if (this.driver
				.findElements(By.cssSelector(this.actualcssTag)).size() > 0) {
			resultCountElement = this.driver.findElement(By.cssSelector(this.actualcssTag));

		}
		return resultCountElement;
	}

}
