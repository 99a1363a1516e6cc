/*
 * Drives an integer field, found by its view-component id, through the first input element under
 * it. setData clears and types, and getData reads the value attribute back. In read mode, detected
 * from an ng-switch-when value of READ, getData returns a paragraph's text, or null on any
 * failure.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import java.util.List;
import org.openqa.selenium.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class IntegerField extends RXDataField {

	private static String cssIntegerField = "[rx-view-component-id='%s']";
	private static String sInteger = "input";

	public IntegerField(WebDriver drv, String guid, ErrorListener listener) {
		actualcssTag = String.format(cssIntegerField, guid);
		driver = drv;
		addListener(listener);
	}


	public boolean isEnabled() {
		String access = getWebElement().getAttribute("disabled");
		if(access != null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The argument type is not checked. Integer 42 types "42", a Double 3.0 types "3.0", and null
	 * throws NullPointerException.
	 */
	public void setData(Object data) {
		getWebElement().findElement(By.cssSelector(sInteger)).clear();
		getWebElement().findElement(By.cssSelector(sInteger)).sendKeys(data.toString());
	}

	public String getData() {
		if(isReadOnly()){
			try {
				return getWebElement().findElement(By.cssSelector("p")).getText();
			} catch (Exception e) {
				return null;
			}
		}
		return getWebElement().findElement(By.cssSelector(sInteger)).getAttribute("value");
	}

	public void setFieldFocus() {
		new Actions(driver).moveToElement(getWebElement()).perform();
	}

	public void clear() {
		getWebElement().findElement(By.cssSelector(sInteger)).clear();;

	}


	/**
	 * Returns null for zero or several labels, and for any lookup failure.
	 */
	public String getLabel() {

		try {
			List<WebElement> labels = getWebElement().findElements(By.tagName("label"));
			if(labels.size() != 1) {
				return null;
			}
			return labels.get(0).getText();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public boolean isVisible() {
		if (getWebElement().isDisplayed()){
			return true;
		}else {
			return false;
		}
	}
	@Override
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
	/**
	 * Searches the stored driver, not the argument, and returns null instead of throwing when the
	 * field is absent.
	 */
	public WebElement apply(WebDriver input) {
		WebElement resultCountElement = null;
		if(driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
			resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
		}
		return resultCountElement;
	}
}
