/*
 * Drives a decimal number input inside a component found by its view component id. A value is
 * written by clearing the inner input and typing the object's string form. It is read back from
 * the input's value attribute, or from a paragraph's text when an ng-switch-when attribute marks
 * the field read-only. apply finds the component on the page and returns null when it is absent.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class DecimalField extends RXDataField{
	
	/**
	 * This selector has no tag name, so any element carrying the id attribute matches.
	 */
	private static String cssDecimalField = "[rx-view-component-id='%s']";
	/**
	 * CSS selector for the first input descendant of the component element.
	 */
	private String sDecimal="input";
	

	public DecimalField(WebDriver drv, String guid, ErrorListener listener) {
		this.actualcssTag = String.format(cssDecimalField, guid);
		this.driver=drv;
		addListener(listener);
	}

	@Override
	 public boolean isEnabled() {
		String access = this.getWebElement().getAttribute("disabled");
		if(access != null) return false;
		else return true;
	    }

		@Override
		public void setData(Object data) {
	      // The clear step is needed because sendKeys appends; data.toString() means 12.5 is typed
	      // as "12.5", and null data throws NullPointerException.
	      this.getWebElement().findElement(By.cssSelector(sDecimal)).clear();
	      this.getWebElement().findElement(By.cssSelector(sDecimal)).sendKeys(data.toString());
	    }

	    @Override
	    public String getData() {
	    	 // A read-only field shows its value as text in a paragraph rather than in an input; a
	    	 // missing paragraph gives null.
	    	 if(isReadOnly())
		        {
	    		 try {
		        	return this.getWebElement().findElement(By.cssSelector("p")).getText();
		        	}
		        	catch(Exception e)
		        	{
		        		return null;
		        	}
		        }
		        
	    	else return this.getWebElement().findElement(By.cssSelector(sDecimal)).getAttribute("value");
	    }

	    @Override
	    public void setFieldFocus() {
	    	new Actions(this.driver).moveToElement(this.getWebElement()).perform();
	    }

	    @Override
	    public void clear() {
	      this.getWebElement().findElement(By.cssSelector(sDecimal)).clear();
	    }

	    @Override
	    public String getLabel() {
	        try {
	            List<WebElement> labels = this.getWebElement().findElements(By.tagName("label"));
	            // Text is returned only when exactly one label exists; otherwise, or on any lookup
	            // error, the result is null.
	            if (labels.size() != 1) {
	                return null;
	            } else {
	                return labels.get(0).getText();
	            }
	        } catch (Exception e) {
	            return null;
	        }
	    }

		@Override
		public boolean isVisible() {
		if (this.getWebElement().isDisplayed()) {
			return true;
		} else {
			return false;
		}
		}

		@Override
		public boolean isReadOnly() {
			try
			{
				// A case-insensitive match of "READ" marks the field read-only; no matching
				// element means it is editable.
				if("READ".equalsIgnoreCase(this.getWebElement().findElement(By.cssSelector("div [ng-switch-when]")).getAttribute("ng-switch-when")))
					return true;
				else
					return false;
			}
			catch(NoSuchElementException e)
			{
				return false;
			}
		}
		
	    @Override
	    public WebElement apply(WebDriver input) {
	        WebElement resultCountElement = null;
	        // findElements is checked first so an absent component gives null instead of
	        // NoSuchElementException.
	        if (this.driver.findElements(By.cssSelector(this.actualcssTag)).size() > 0) {
	            resultCountElement = this.driver.findElement(By.cssSelector(this.actualcssTag));

	        }
	        return resultCountElement;
	    }
}
