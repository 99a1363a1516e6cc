/*
 * Drives a date-time picker component through Selenium; the picker is found by a view component id
 * that is put into a CSS selector at construction. setData splits one string into date, hours,
 * minutes and AM/PM parts and writes each into its own input, found by relative XPath under the
 * component element. getData rebuilds the same comma- and colon-joined format, so values written
 * by setData read back in that shape. A read-only field is detected from an ng-switch-when
 * attribute and read from a paragraph instead of the inputs.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.WebUtils;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class DateTimeField extends RXDataField {

    /**
     * The %s receives the guid given to the constructor, so the selector matches only the picker
     * with that view component id.
     */
    private static String cssDateTimeField = "rx-date-time-field[rx-view-component-id='%s']";
            
	/**
	 * These XPaths start with ".//" so each one is searched under the component element rather
	 * than the whole page.
	 */
	String sDate=".//*[@class='date-field']//../input";
	String hours=".//*[@ng-model='hours']";
	String Minutes=".//*[@ng-model='minutes']";
	String AMPM=".//input[@class='d-timepicker__input']";
	String sButton=".//button";

    

    public DateTimeField(WebDriver drv, String guid, ErrorListener listener) {
        this.actualcssTag = String.format(cssDateTimeField, guid);
        this.driver = drv;
        addListener(listener);
    }

    @Override
    public boolean isEnabled() {
    	// Selenium returns null when the attribute is absent, so any disabled attribute that is
    	// present, even an empty one, counts as disabled.
    	String access = this.getWebElement().getAttribute("disabled");
		if(access != null) return false;
		else return true;
    }
    
    @Override
    public void setData(Object data) {
	  // expected format: "date,hours:minutes:AM|PM"
	  String input=data.toString();
	  // For "X,10:30:PM" the date part is "X" and the time splits into "10", "30" and "PM"; input
	  // without a comma, or with fewer than three time parts, throws
	  // ArrayIndexOutOfBoundsException.
	  String[] date=input.split(",");
	  setDate(this.driver,date[0]);
	  String[] time=date[1].split(":");
	  setHours(time[0]);
      setMinutes(time[1]);
      setAmPm(time[2]);
    }

    @Override
    public String getData() {
        if(isReadOnly())
        {
        	// Any failure to find the paragraph yields null rather than an exception.
        	try {
        	return this.getWebElement().findElement(By.cssSelector("p")).getText();
        	}
        	catch(Exception e)
        	{
        		return null;
        	}
        }
        
    	else return getDateValue()+","+getHours()+":"+getMinutes()+":"+getAmPm();
    }

    @Override
    public void setFieldFocus() {
    	 new Actions(this.driver).moveToElement(this.getWebElement()).perform();
    }

    @Override
    public void clear() {
		// The AM/PM input is left untouched here; setAmPm changes it only by clicking.
		this.getWebElement().findElement(By.xpath(sDate)).clear();
		this.getWebElement().findElement(By.xpath(hours)).clear();
		this.getWebElement().findElement(By.xpath(Minutes)).clear();
    }

    @Override
    public String getLabel() {
        try {
            List<WebElement> labels = this.getWebElement().findElements(By.tagName("label"));
            // Zero labels or several labels give null, since no single label can be chosen.
            if (labels.size() != 1) {
                return null;
            } else {
                return labels.get(0).getText();
            }
        } catch (Exception e) {
            return null;
        }
    }
    
	private void setDate(WebDriver wd, String value){
		WebUtils.typeKeysWithTab(wd,this.getWebElement().findElement(By.xpath(sDate)), value);
	}
	
	private String getDateValue(){
		return this.getWebElement().findElement(By.xpath(sDate)).getAttribute("value");
	}
	
	private String getHours(){
		return this.getWebElement().findElement(By.xpath(hours)).getAttribute("value");
	}
	
	private void setHours(String value){
		// Clearing first matters because sendKeys appends to any text already in the input.
		this.getWebElement().findElement(By.xpath(hours)).clear();
		this.getWebElement().findElement(By.xpath(hours)).sendKeys(value);
	}
	
	private String getMinutes(){
		return this.getWebElement().findElement(By.xpath(Minutes)).getAttribute("value");
	}
	
	private void setMinutes(String value){
		this.getWebElement().findElement(By.xpath(Minutes)).clear();
		this.getWebElement().findElement(By.xpath(Minutes)).sendKeys(value);
	}
	
	private String getAmPm(){
		return this.getWebElement().findElement(By.xpath(AMPM)).getAttribute("value");
	}
	
	private void setAmPm(String value){
		// Validation runs before the current value is read, so a bad value throws AssertionError
		// with no click made.
		validateAmPm(value);
		// the AM/PM input toggles on click
		if(!getAmPm().equals(value))
			this.getWebElement().findElement(By.xpath(AMPM)).click();
	}
	
	private void validateAmPm(String value) {
		if(!value.equals("AM") && !value.equals("PM"))
			throw new AssertionError(value+" is not valid AM/PM field value");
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
			// Matches an element with an ng-switch-when attribute inside a div; only
			// NoSuchElementException is caught, so other lookup errors propagate.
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
        // Checking the list size first returns null when nothing matches, instead of letting
        // findElement throw; the lookup uses the stored driver, not the argument.
        if (this.driver.findElements(By.cssSelector(this.actualcssTag)).size() > 0) {
            resultCountElement = this.driver.findElement(By.cssSelector(this.actualcssTag));

        }
        return resultCountElement;
    }
}
