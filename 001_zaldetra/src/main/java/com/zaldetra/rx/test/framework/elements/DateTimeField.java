/*
 * Drives a date-time field, found by its view-component id, that has separate date, hours, minutes
 * and AM/PM inputs. setData and getData share one text format: the date, a comma, then
 * hours:minutes:AM or PM. A value read back can therefore be written again. setData fills the date
 * first and then each time part, clearing hours and minutes before typing. The AM/PM control is
 * clicked only when its current value differs. In read mode getData returns a paragraph's text
 * instead.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.WebUtils;

import java.util.List;
import org.openqa.selenium.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class DateTimeField extends RXDataField {

	private static String cssDateTimeField = "rx-date-time-field[rx-view-component-id='%s']";
	String sDate = ".//*[@class='date-field']//../input";
	String hours = ".//*[@ng-model='hours']";
	String Minutes = ".//*[@ng-model='minutes']";
	String AMPM = ".//input[@class='d-timepicker__input']";
	String sButton = ".//button";

	public DateTimeField(WebDriver drv, String guid, ErrorListener listener) {
		this.actualcssTag = String.format(cssDateTimeField, guid);
		driver = drv;
		addListener(listener);
	}

	public boolean isEnabled() {
		String access = getWebElement().getAttribute("disabled");
		if (access != null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * For "D,10:30:PM" the split gives date "D" and time parts "10", "30" and "PM". A value with
	 * no comma, or with fewer than three time parts, throws ArrayIndexOutOfBoundsException. Spaces
	 * around the parts are not trimmed, so "D, 10:30:PM" types " 10" as the hours.
	 */
	public void setData(Object data) {
		String input = data.toString();
		String[] date = input.split(",");
		setDate(driver, date[0]);
		String[] time = date[1].split(":");
		setHours(time[0]);
		setMinutes(time[1]);
		setAmPm(time[2]);
	}

	public String getData() {
		if (isReadOnly()) {
			try {
				return getWebElement().findElement(By.cssSelector("p")).getText();
			} catch (Exception e) {
				return null;
			}
		}
		return getDateValue() + "," + getHours() + ":" + getMinutes() + ":" + getAmPm();
	}

	public void setFieldFocus() {
		new Actions(driver).moveToElement(getWebElement()).perform();
	}

	/**
	 * Leaves the AM/PM input as it is.
	 */
	public void clear() {
		getWebElement().findElement(By.xpath(sDate)).clear();
		getWebElement().findElement(By.xpath(hours)).clear();
		getWebElement().findElement(By.xpath(Minutes)).clear();
	}

	public String getLabel() {

		try {
			List<WebElement> labels = getWebElement().findElements(By.tagName("label"));
			if (labels.size() != 1) {
				return null;
			}
			return labels.get(0).getText();
		} catch (Exception e) {
			return null;
		}
	}

	private void setDate(WebDriver wd, String date) {
		WebUtils.typeKeysWithTab(wd, getWebElement().findElement(By.xpath(sDate)), date);
	}

	private String getDateValue() {
		return getWebElement().findElement(By.xpath(sDate)).getAttribute("value");
	}

	private String getHours() {
		return getWebElement().findElement(By.xpath(hours)).getAttribute("value");
	}

	private void setHours(String value) {
		getWebElement().findElement(By.xpath(hours)).clear();
		getWebElement().findElement(By.xpath(hours)).sendKeys(value);
	}

	private String getMinutes() {
		return getWebElement().findElement(By.xpath(Minutes)).getAttribute("value");
	}

	private void setMinutes(String value) {
		getWebElement().findElement(By.xpath(Minutes)).clear();
		getWebElement().findElement(By.xpath(Minutes)).sendKeys(value);
	}

	private String getAmPm() {
		return getWebElement().findElement(By.xpath(AMPM)).getAttribute("value");
	}

	/**
	 * Validation runs before the page is read, so an invalid value such as "pm" throws
	 * AssertionError without touching the field. One click is relied on to switch AM to PM or
	 * back.
	 */
	private void setAmPm(String value) {
		validateAmPm(value);
		if (!getAmPm().equals(value)) {
			getWebElement().findElement(By.xpath(AMPM)).click();
		}
	}

	private void validateAmPm(String value) {
		if (value.equals("AM") || value.equals("PM")) {
		} else {
			throw new AssertionError(value + " is not valid AM/PM field value");
		}

	}

	@Override
	public boolean isVisible() {
		if (getWebElement().isDisplayed()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isReadOnly() {
		try {
			if ("READ".equalsIgnoreCase(
					getWebElement().findElement(By.cssSelector("div [ng-switch-when]")).getAttribute("ng-switch-when"))) {
				return true;
			}
			return false;
		} catch (NoSuchElementException e) {
			return false;
		}
	}

	/**
	 * Ignores its argument and returns null, rather than throwing, when no element matches the
	 * field selector.
	 */
	public WebElement apply(WebDriver input) {
		WebElement resultCountElement = null;
		if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
			resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
		}
		return resultCountElement;
	}
}
