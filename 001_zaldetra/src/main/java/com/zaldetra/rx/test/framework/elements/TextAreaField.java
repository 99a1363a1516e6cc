/*
 * A text-area field located by its view-component id. It reads and writes the inner textarea while
 * editable, and reads a paragraph when the component is switched to read mode.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class TextAreaField extends RXDataField {

    private static String cssTexAreatField = "[rx-view-component-id='%s']";
    private  static String sTextArea = "textarea";

    public TextAreaField(WebDriver drv, String guid, ErrorListener listener) {
        // The GUID fills the rx-view-component-id selector; getWebElement and apply both resolve
        // the field from this tag.
        actualcssTag = String.format(cssTexAreatField, guid);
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
        // The textarea is cleared first so that the new text replaces the old value instead of
        // being appended to it.
        getWebElement().findElement(By.cssSelector(sTextArea)).clear();
        getWebElement().findElement(By.cssSelector(sTextArea)).sendKeys(data.toString());

    }

    @Override
    public String getData() {
        if (isReadOnly()) {
            try {
                // In read mode the text sits in a p element; any lookup failure gives null.
                return getWebElement().findElement(By.cssSelector("p")).getText();
            } catch (Exception e) {
                return null;
            }
        } else
            return getWebElement().findElement(By.cssSelector(sTextArea)).getAttribute("value");
    }

    @Override
    public void setFieldFocus() {
        new Actions(driver).moveToElement(getWebElement()).perform();

    }

    @Override
    public void clear() {

        getWebElement().findElement(By.cssSelector(sTextArea)).clear();

    }

    @Override
    public String getLabel() {
        try {
            List<WebElement> labels = getWebElement().findElements(By.tagName("label"));
            // Text is returned only when exactly one label is found; zero or several labels, or
            // any exception, give null.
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
