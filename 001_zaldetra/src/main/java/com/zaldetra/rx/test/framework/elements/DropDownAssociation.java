/*
 * Drives an association drop-down, found by its view-component id, that opens on click and offers
 * a text box for filtering. setData types the item and presses Enter. setDataAutocomplete types a
 * filter and clicks the option whose text matches exactly. Both wait for AngularJS requests
 * afterwards. Hidden state comes from the first inner div's class: exactly "rx-association
 * ng-hide" makes both isEnabled and isVisible false.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;

import java.util.ArrayList;
import java.util.List;
import org.openqa.selenium.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class DropDownAssociation extends RXDataField {

	private static String cssSelectField = "[rx-view-component-id='%s']";

	public DropDownAssociation(WebDriver drv, String guid, ErrorListener listener, boolean... isGroup) {
		actualcssTag = String.format(cssSelectField, guid);
		driver = drv;
		addListener(listener);
	}


	public boolean isReadOnly() {
		try {
			if ("READ".equalsIgnoreCase(getWebElement().findElement(By.cssSelector("div [ng-switch-when]" )).getAttribute("ng-switch-when"))) {
				return true;
			}
			return false;
		} catch (NoSuchElementException e) {
			return false;
		}
	}

	public void setData(Object itemName) {
		String item = itemName.toString(); 
		getWebElement().click();
		getWebElement().findElement(By.cssSelector("[type='text']")).clear();
		getWebElement().findElement(By.cssSelector("[type='text']")).sendKeys(item+Keys.ENTER);
		AngularJs.waitForAngularRequestsToFinish(driver);

	}

	/**
	 * Returns true after clicking the first option whose text equals itemText, compared
	 * case-sensitively. With no match it clears the box and sends Escape to close the list, then
	 * returns false.
	 */
	public boolean setDataAutocomplete(String typeText, String itemText) {
		getWebElement().click();
		getWebElement().findElement(By.cssSelector("[type='text']")).clear();
		getWebElement().findElement(By.cssSelector("[type='text']")).sendKeys(typeText);
		List<WebElement> assocMenuItems= getWebElement().findElement(By.cssSelector("ul")).findElements(By.cssSelector("[class^='ui-select-choices-row'] a"));
		for (WebElement temp: assocMenuItems) {
			if (itemText.equals(temp.getText())) {
				temp.click();
				AngularJs.waitForAngularRequestsToFinish(driver);
				return true;
			}
		}
		getWebElement().findElement(By.cssSelector("[type='text']")).clear();
		getWebElement().findElement(By.cssSelector("[type='text']")).sendKeys(Keys.ESCAPE);
		AngularJs.waitForAngularRequestsToFinish(driver);
		return false;
	}

	public String getData() {
		if(isReadOnly()){
			try {
				return getWebElement().findElement(By.cssSelector("p")).getText();
			} catch (Exception e) {
				return null;
			}
		}
		// Edit mode reads the displayed selection; a missing selection element throws
		// NoSuchElementException.
		String value=getWebElement().findElement(By.cssSelector("[class^='ui-select-match-text'] span")).getText();
		return value;
	}

	public void clear() {
		getWebElement().findElement(By.cssSelector("[type='text']")).clear();

	}

	public void setFieldFocus() {
		getWebElement().click();

	}

	public String getLabel() {
		// Throws NoSuchElementException, rather than returning null, when the label element is
		// missing.
		String label=getWebElement().findElement(By.cssSelector("[class='d-textfield__item']")).getText();
		return label;
	}

	public boolean isEnabled() {
		// Uses an exact string comparison, so a class list with any extra or reordered class
		// counts as enabled.
		if("rx-association ng-hide".equals(getWebElement().findElement(By.cssSelector("div")).getAttribute("class"))) { 
			return false;
		}
		return true;
	}

	@Override
	public boolean isVisible() {
		if("rx-association ng-hide".equals(getWebElement().findElement(By.cssSelector("div")).getAttribute("class"))) {
			return false;
		}
		return true;
	}

	/**
	 * Opens the list by clicking and leaves it open. The ~= selector matches rows that carry
	 * ui-select-choices-row as one of their classes. Options with duplicate text are all kept, in
	 * page order.
	 */
	public List<String> getAllItems() {
		getWebElement().click();
		ArrayList<String> items=new ArrayList<String>();
		List<WebElement> assocMenuItems= getWebElement().findElement(By.cssSelector("ul")).findElements(By.cssSelector("[class~='ui-select-choices-row']"));
		for(WebElement temp: assocMenuItems) {
			items.add(temp.getText());
		}
		return items;
	}
	public WebElement apply(WebDriver input) {
		WebElement resultCountElement = null;
		if(driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
			resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
		}
		return resultCountElement;
	}

}
