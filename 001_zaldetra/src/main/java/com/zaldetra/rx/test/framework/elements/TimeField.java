/*
 * A time-picker field located by its view-component id. Its value is exchanged as
 * "hours:minutes:AM|PM", using separate inputs for hours and minutes and an AM/PM control that
 * changes when clicked. setData and getData use the same format, and read mode falls back to a
 * paragraph's text.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class TimeField extends RXDataField {

    private static String cssTimeField = "[rx-view-component-id='%s']";
    private  static String sTimeField = "div.d-timepicker";

    /**
     * Relative XPaths are searched under the field's own element, so other time pickers on the
     * page are not matched.
     */
    String hours = ".//*[@ng-model='hours']";
    String Minutes = ".//*[@ng-model='minutes']";
    String AMPM = ".//input[@class='d-timepicker__input']";


    public TimeField(WebDriver drv, String guid, ErrorListener listener) {
        actualcssTag = String.format(cssTimeField, guid);
        driver = drv;
        addListener(listener);
    }


    @Override
    public boolean isReadOnly() {
        try {
            // Read mode is shown by an ng-switch-when value of "READ" in any letter case; when no
            // such element exists the field is treated as editable.
            String cat = getWebElement().findElement(By.cssSelector("div [ng-switch-when]")).getAttribute("ng-switch-when");
            if ("READ".equalsIgnoreCase(cat))
                return true;
        } catch (NoSuchElementException e) {
            return false;
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Any non-null disabled attribute counts as disabled.
        String access = getWebElement().getAttribute("disabled");
        if(access != null)
            return false;
        else
            return true;
    }

    @Override
    public void setData(Object data) {
        String input = data.toString();
        // For "10:30:PM" this gives ["10","30","PM"]; input with fewer than three parts throws
        // ArrayIndexOutOfBoundsException after the earlier parts have already been typed.
        String[] date = input.split(":");
        setHours(date[0]);
        setMinutes(date[1]);
        setAmPm(date[2]);


    }

    @Override
    public String getData() {
        if (isReadOnly()) {
            try {
                return getWebElement().findElement(By.cssSelector("p")).getText();
            } catch (Exception e) {
                return null;
            }
        } else
            return getHours()+":"+getMinutes()+":"+getAmPm();
    }

    @Override
    public void setFieldFocus() {
        new Actions(driver).moveToElement(getWebElement()).perform();

    }

    @Override
    public void clear() {

        // Only hours and minutes are cleared; the AM/PM value stays as it was.
        getWebElement().findElement(By.xpath(hours)).clear();
        getWebElement().findElement(By.xpath(Minutes)).clear();

    }

    @Override
    public String getLabel() {
        try {
            // Text is returned only when exactly one label is found; zero or several labels, or
            // any exception, give null.
            List<WebElement> labels = getWebElement().findElements(By.tagName("label"));
            if(labels.size()==1)
                return labels.get(0).getText();
        }catch(Exception e){
            return null;
        }
        return null;
    }

    @Override
    public boolean isVisible() {
        if(getWebElement().isDisplayed())
            return true;
        else
            return false;
    }

    private String getHours() {
        return (getWebElement().findElement(By.xpath(hours)).getAttribute("value"));
    }

    /**
     * The input is cleared before typing so that the new digits replace the old ones.
     */
    private void setHours(String value) {
        getWebElement().findElement(By.xpath(hours)).clear();
        getWebElement().findElement(By.xpath(hours )).sendKeys(value);
    }

    private String getMinutes() {
        return (getWebElement().findElement(By.xpath(Minutes)).getAttribute("value"));
    }

    private void setMinutes(String value) {
        getWebElement().findElement(By.xpath(Minutes)).clear();
        getWebElement().findElement(By.xpath(Minutes)).sendKeys(value);
    }


    private String getAmPm() {
        return getWebElement().findElement(By.xpath(AMPM)).getAttribute("value");
    }

    private void setAmPm(String value) {
        validateAmPm(value);
        // One click switches the control, so it is clicked only when the current value differs:
        // setting "PM" while "AM" is shown clicks once, and setting "PM" while "PM" is shown does
        // nothing.
        if (!getAmPm().equals(value)) {
            getWebElement().findElement(By.xpath(AMPM)).click();
        }
    }

    private void validateAmPm(final String value) {
        // The check is case-sensitive, so "pm" or " PM" throws AssertionError before the control
        // is touched.
        if (!value.equals("AM") && !value.equals("PM")) {
            throw new AssertionError(value + " is not valid AM/PM field value");
        }
    }


    @Override
    public WebElement apply(WebDriver input) {
        // Returns null instead of throwing when nothing matches, so a wait polling this function
        // keeps retrying; the input argument is ignored in favour of the stored driver.
        WebElement resultCountElement = null;

        if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
            resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
        }

        return resultCountElement;

    }
}
