/*
 * Wraps a multiselect widget, located by formatting a component id into an attribute selector.
 * Most actions open the nested am-multiselect dropdown with a click, then act on entries matched
 * by exact visible text. setData, clear and removeItem then click the record editor form to close
 * the dropdown, and setData and clear also wait for AngularJs requests to finish. getData reads
 * checked dropdown entries when editable and span text when read-only. apply lets the class act as
 * a wait condition and returns null until the component is present.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class MultiSelectField extends RXDataField {

	/**
	 * The constructor fills %s with the guid, so guid "abc" gives [rx-view-component-id='abc'].
	 */
	private static String cssMultiSelectField = "[rx-view-component-id='%s']";
	private static String sMultiSelect = "am-multiselect";
	
	public MultiSelectField(WebDriver drv, String guid,
			ErrorListener listener) {

		actualcssTag = String.format(cssMultiSelectField, guid);

		driver = drv;
		addListener(listener);
	}

	@Override
	public boolean isReadOnly() {
		try {
			// The field counts as read-only only when the nested div's ng-switch-when is "READ",
			// in any letter case. If that div is missing, the field is treated as editable.
			if (!("READ".equalsIgnoreCase(this.getWebElement()
					.findElement(By.cssSelector("div [ng-switch-when]"))
					.getAttribute("ng-switch-when")))) {
				return false;
			} else
				return true;
		} catch (NoSuchElementException e) {
			return false;
		}
	}	
	

	@Override
	public boolean isEnabled() {

		// Any disabled attribute counts as disabled, even an empty one.
		String access = this.getWebElement().getAttribute("disabled");
		if (access != null) {
			return false;
		}
		return true;
	}

	public boolean isVisible() {
		if (getWebElement().isDisplayed()) {
			return true;
		}
		return false;
	}

	@Override
	public void setFieldFocus() {
		Actions moveMouseToField = new Actions(driver);
		moveMouseToField.moveToElement(getWebElement())
		.perform();
	}

	/**
	 * Retrieve Field's label
	 * 
	 */
	
	public String getLabel() {
		List<WebElement> labels = getWebElement().findElements(By.tagName("label"));
		// Returns null when there are zero labels or more than one, so callers must handle null.
		if (labels.size() == 1)
			return labels.get(0).getText();
		else
			return null;
	}

	/**
	 * This method selects the given items in the multiselect field.
	 * 
	 * @param data
	 *            list of item names (List&lt;String&gt;) to select.
	 **/
	
	public void setData(Object data) {

		// The argument must be a List of String, or the cast or the loop fails with
		// ClassCastException.
		List<String> dateToSet = (List<String>) data;
		
		getWebElement().findElement(By.cssSelector(sMultiSelect)).click();
		// Items are selected in list order. An empty list only opens and then closes the dropdown.
		for(String item : dateToSet)
		{
			this.selectItem(item);
		}
		

		// Clicking the form closes the dropdown before the Angular wait.
		driver.findElement(By.xpath("//*[@name='rxRecordEditorForm']")).click();

		AngularJs.waitForAngularRequestsToFinish(driver);

	}
	
	/**
	 * This method return values of MultiSelect box.
	 **/
	
	public ArrayList<String> getData() {
		ArrayList <String> data = new ArrayList<String> ();
		
		if (!(this.isReadOnly())) {
			// The class attribute must match exactly, so an entry with an extra class is not
			// counted as checked.
			List<WebElement> list = 
					getWebElement().findElement(By.cssSelector(sMultiSelect)).findElements(By.cssSelector("li [class='d-dropdown__link is-checked'] [class='d-checkbox__item']"));
			for(WebElement item : list) {
					data.add(item.getAttribute("innerHTML"));
			}
				
		
		} else {
			try {
				List<WebElement> list = getWebElement().findElements(By.cssSelector("span"));
				
				// The first span is skipped. If there are no spans, subList(1, 0) throws and the
				// method returns null instead of an empty list.
				for(WebElement item : list.subList(1, list.size())) {
					data.add(item.getText());
				}
				
			} catch (Exception e) {
				return null;
			}
		}
		return data;
		}

	
	/**
	 * This method clear multiselect field.
	 */
	public void clear() {
		// Throws AssertionError if no button reads exactly "Select none".
		getWebElement().findElement(By.cssSelector(sMultiSelect)).click();
		((WebElement) getWebElement().findElement(By.cssSelector(sMultiSelect)).findElements(By.xpath(".//button"))
				.stream()
				.filter(e -> e.getText().equals("Select none"))
				.findFirst()
				.orElseThrow(() -> new AssertionError(String.format("There is no option with 'Select none' name for unselecting"))))
				.click();
		// The XPath starts with //, so it searches the whole page for the form even though the
		// lookup is chained from the multiselect.
		getWebElement().findElement(By.cssSelector(sMultiSelect)).findElement(By.xpath("//*[@name='rxRecordEditorForm']")).click();
		AngularJs.waitForAngularRequestsToFinish(driver);
	}
	
	
	/**
	 * This method select checkbox item on the UI.
	 * 
	 * @param checkBoxName exact name of the checkbox item
	 **/
	
	private void selectItem(String checkBoxName) {
		
		((WebElement) driver.findElements(By.xpath("//div[@class='rx-multiselect__drop']//../ul/li/a"))
				.stream()
				.filter(e -> e.getText().equals(checkBoxName))
				.findFirst()
				.orElseThrow(() -> new AssertionError(String.format("There is no checkbox with name %s", checkBoxName))))
				.click();
		// selectItem searches the whole page, not only this field, and clicks the first exact
		// match. It throws AssertionError when nothing matches. The wait lets the list update
		// before the next item is looked up.
		AngularJs.waitForAngularRequestsToFinish(driver);
	}
	
	
	
	/**
	 * This method unselect one item on the drop down list
	 * 
	 * @param String itemName
	 */
	
	public void removeItem(String itemName){
		this.getWebElement().findElement(By.cssSelector(sMultiSelect)).click();
		String isChecked = "";
		String sXpathDropDownValue = "//a//span[@class='d-checkbox d-checkbox_default']//*//span[text()='%s']/parent::*/input";
		String sXpathDropDownValueCheckBox = "//a//span[@class='d-checkbox d-checkbox_default']//*//span[text()='%s']/parent::*";
		// A missing item throws NoSuchElementException here. An unchecked box yields null from
		// getAttribute.
		isChecked = this.getWebElement().findElement(By.cssSelector(sMultiSelect)).findElement(By.xpath(String.format(sXpathDropDownValue, itemName))).getAttribute("checked");
		
		try{
			// For an unchecked box, null.equals throws NullPointerException, which is reported as
			// already deselected.
			if (isChecked.equals("true")) {
				this.getWebElement().findElement(By.cssSelector(sMultiSelect)).findElement(By.xpath(String.format(sXpathDropDownValueCheckBox, itemName))).click();
			}
		}catch(java.lang.NullPointerException e){
			throw new AssertionError(String.format("Option with value, '%s' already deselected.", itemName));
		}
				
		this.getWebElement().findElement(By.cssSelector(sMultiSelect)).findElement(By.xpath("//*[@name='rxRecordEditorForm']")).click();
	}
	
	/**
	 * This method return all options for drop down list
	 * 
	 * @param none
	 */
	
	private List <WebElement> getDropDownOptions(){
		this.getWebElement().findElement(By.cssSelector(sMultiSelect)).click();
		// The dropdown is opened first so the options can be found. It is left open afterwards,
		// including for getAllItems.
		return this.getWebElement().findElement(By.cssSelector(sMultiSelect)).findElements(By.xpath(".//a/div"));
	}
	
	/**
	 * This method return all options for drop down list
	 * 
	 * @param none
	 */
	
	public List <String> getAllItems(){
		ArrayList<String> toReturn = new ArrayList<String>();
		
		List <WebElement> elements = this.getDropDownOptions();
		
		for(WebElement temElement : elements){
			toReturn.add(temElement.getText());
		}
		
		return toReturn;
	}
	
	

	@Override
	public WebElement apply(WebDriver input) {
		WebElement resultCountElement = null;

		// Checking the count first returns null instead of throwing when the component is absent.
		// The lookup uses the driver field, not input.
		if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {

			resultCountElement = driver.findElement(By
					.cssSelector(actualcssTag));

		}

		return resultCountElement;
	}

}
