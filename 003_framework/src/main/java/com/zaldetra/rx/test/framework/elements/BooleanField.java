package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * A boolean field (rx-boolean-field), as CreateViewDefinitionSupportClass writes it: a check box in edit mode, the
 * value's text in read mode. setData takes a Boolean (or its text); getData answers one.
 */
public class BooleanField extends RXDataField {

    private static String cssBooleanField = "rx-boolean-field[rx-view-component-id='%s']";

    private static String sCheckBox = "input[type='checkbox']";

    public BooleanField(WebDriver drv, String guid, ErrorListener listener) {
        this.actualcssTag = String.format(cssBooleanField, guid);
        this.driver = drv;
        this.addListener(listener);
    }

    @Override
    public void setData(Object data) {
        if (Boolean.parseBoolean(data.toString()) != getData()) {
            this.getWebElement().findElement(By.cssSelector(sCheckBox)).click();
        }
    }

    @Override
    public Boolean getData() {
        if (this.isReadOnly()) {
            return Boolean.valueOf(this.getWebElement().findElement(By.cssSelector("p")).getText());
        }
        return this.getWebElement().findElement(By.cssSelector(sCheckBox)).isSelected();
    }

    @Override
    public void clear() {
        setData(false);
    }

    @Override
    public boolean isReadOnly() {
        try {
            return "READ".equalsIgnoreCase(this.getWebElement().findElement(By.cssSelector("div [ng-switch-when]"))
                    .getAttribute("ng-switch-when"));
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    @Override
    public boolean isEnabled() {
        return this.getWebElement().getAttribute("disabled") == null;
    }

    @Override
    public boolean isVisible() {
        return this.getWebElement().isDisplayed();
    }

    @Override
    public void setFieldFocus() {
        new Actions(this.driver).moveToElement(this.getWebElement()).perform();
    }

    @Override
    public String getLabel() {
        List<WebElement> labels = this.getWebElement().findElements(By.tagName("label"));
        return labels.size() == 1 ? labels.get(0).getText() : null;
    }

    @Override
    public WebElement apply(WebDriver input) {
        WebElement resultCountElement = null;
        if (this.driver.findElements(By.cssSelector(this.actualcssTag)).size() > 0) {
            resultCountElement = this.driver.findElement(By.cssSelector(this.actualcssTag));
        }
        return resultCountElement;
    }
}
