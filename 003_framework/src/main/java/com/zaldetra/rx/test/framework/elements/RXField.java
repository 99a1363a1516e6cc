/*
 * Finds a page element by having Selenium call the subclass's apply(WebDriver), since this class
 * is an ExpectedCondition, and caches the result in element. getWebElement polls that condition
 * with a FluentWait built from AutoConfig's interval and timeout. isClickable and notExists reuse
 * the cached element and poll until it is enabled or hidden. When a wait fails, each first logs
 * through the optional ErrorListener, then fails the TestNG test.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.google.common.base.Function;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Wait;
import org.testng.Assert;

public abstract class RXField implements ExpectedCondition<WebElement> {

	/**
	 * Filled by the first successful lookup and only looked up again while still null, so later
	 * calls reuse the same element.
	 */
	private WebElement element;

	protected WebDriver driver;
	protected String actualcssTag;
	/**
	 * May be null, in which case failures reach only Assert.fail.
	 */
	private ErrorListener errorListener;

	public abstract void setFieldFocus();

	public abstract String getLabel();

	public abstract boolean isEnabled();

	public abstract boolean isVisible();
	
	protected void addListener(ErrorListener listener) {
		errorListener = listener;
	}

	protected ErrorListener getListener() {
		return errorListener;
	}

	public WebElement getWebElement() {
		if (element == null) {
			Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
					.pollingEvery(AutoConfig.getPoolingInterval(),
							TimeUnit.SECONDS)
					.withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
					.ignoring(WebDriverException.class);
			try {
				// until calls apply(driver) repeatedly until it returns a non-null element, and
				// throws once the timeout passes.
				element = wait.until(this);
			} catch (Exception e) {
				if (errorListener != null) {
					errorListener.logError("Failed to init element ("
							+ actualcssTag + "):" + e.getMessage());
				}
				Assert.fail("Failed to init element (" + actualcssTag + "):"
						+ e.getMessage());
			}
		}
		return element;
	}

	public boolean exists() {
		if (getWebElement() == null)
			return false;
		return true;
	}

	public boolean isClickable() {
		// This call also fills element, which the polling function below reads.
		if (getWebElement().isEnabled())
			return true;
		Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
				.pollingEvery(AutoConfig.getPoolingInterval(),
						TimeUnit.SECONDS)
				.withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
				.ignoring(WebDriverException.class);
		try {
			// A false result makes FluentWait poll again, so only true ends the wait early.
			return wait.until(new Function<WebDriver, Boolean>() {
				public Boolean apply(WebDriver input) {
					return element.isEnabled();
				}
			});
		} catch (Exception e) {
			if (errorListener != null) {
				errorListener.logError("Failed to init element ("
						+ actualcssTag + "):" + e.getMessage());
			}
			Assert.fail("Failed to init element (" + actualcssTag + "):"
					+ e.getMessage());
			return false;
		}
	}

	public boolean notExists() {
		// Unlike getWebElement, this is a single apply call with no waiting, so an absent element
		// gives true at once.
		if (element == null)
			element = apply(driver);
		if (element == null)
			return true;
		Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
				.pollingEvery(AutoConfig.getPoolingInterval(),
						TimeUnit.SECONDS)
				.withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
				.ignoring(WebDriverException.class);
		try {
			// Polls until the element that is present is no longer displayed.
			return wait.until(new Function<WebDriver, Boolean>() {
				public Boolean apply(WebDriver input) {
					return !element.isDisplayed();
				}
			});
		} catch (Exception e) {
			if (errorListener != null) {
				errorListener.logError("Failed to init element ("
						+ actualcssTag + "):" + e.getMessage());
			}
			Assert.fail("Failed to init element (" + actualcssTag + "):"
					+ e.getMessage());
			return false;
		}
	}

}
