/*
 * Provides a lazily located page element for a record editor component, found by polling a CSS
 * selector with Selenium's FluentWait. The class is its own wait condition: apply returns the
 * first match or null, so the wait keeps polling until a match appears or the configured timeout
 * passes. Subclasses set driver and actualcssTag before any lookup, and the found element is
 * cached in element for getWebElement, exists and notExists.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.google.common.base.Function;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Wait;
import org.testng.Assert;

public abstract class RecordEditor implements ExpectedCondition<WebElement> {
	private static String cssRecordEditor = "rx-record-editor[rx-view-component-id='%s']";
	protected String actualcssTag;
	protected WebDriver driver;
	private ErrorListener errorListener;
	WebElement element;

	protected void addListener(ErrorListener listener) {
		errorListener = listener;
	}

	protected ErrorListener getListener() {
		return errorListener;
	}

	public WebElement getWebElement() {

		// The lookup runs once, and later calls return the cached element.
		if (element == null) {
			try {
				element = waitForElement();

			} catch (Exception e) {
				if (errorListener != null)
					errorListener.logError("Failed to init element ("
							+ actualcssTag + "):" + e.getMessage());
				// Assert.fail throws, so a failed lookup ends the test instead of returning null.
				Assert.fail("Failed to init element (" + actualcssTag + "):"
						+ e.getMessage());
			}
		}

		return element;
	}

	@Override
	public WebElement apply(WebDriver input) {
		WebElement resultCountElement = null;
		// Checking findElements first avoids NoSuchElementException, and a null result makes
		// FluentWait poll again.
		if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
			resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
		}
		return resultCountElement;

	}

	// Waits, as long as the settings say, for the element to be found
	private WebElement waitForElement() {
		Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
				.pollingEvery(AutoConfig.getPoolingInterval(),
						TimeUnit.SECONDS)
				.withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
				.ignoring(WebDriverException.class);
		// until throws a TimeoutException when nothing matches in time; the interval and timeout
		// are both in seconds.
		return wait.until(this);
	}

	public boolean exists() {
		if (element == null) {
			try {
				element = waitForElement();
			} catch (Exception e) {
				// A timeout or other failure counts as absent rather than failing the test.
				return false;
			}
		}
		if (element == null) {
			return false;
		}
		return true;
	}

	public boolean notExists() {
		// An element never located counts as absent at once, without searching the page.
		if (element == null) {
			return true;
		}
		Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
				.pollingEvery(AutoConfig.getPoolingInterval(),
						TimeUnit.SECONDS)
				.withTimeout(AutoConfig.getTimeout(), TimeUnit.SECONDS)
				.ignoring(WebDriverException.class);
		try {
			return wait.until(new Function<WebDriver, Boolean>() {
				@Override
				public Boolean apply(WebDriver input) {
					// Polls until the cached element reports hidden, retrying after
					// WebDriverExceptions until the timeout.
					return !element.isDisplayed();
				}
			});
		} catch (Exception e) {
			if (errorListener != null)
				errorListener.logError("Failed to init element ("
						+ actualcssTag + "):" + e.getMessage());
			Assert.fail("Failed to init element (" + actualcssTag + "):"
					+ e.getMessage());
		}
		return false;
	}

}
