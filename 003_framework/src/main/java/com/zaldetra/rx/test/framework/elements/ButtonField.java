package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * An action button of a view (rx-action-button), as CreateViewDefinitionSupportClass writes it: a click runs its
 * actions, e.g. saves the record editor.
 */
public class ButtonField extends RXControlField {

    private static String cssButtonField = "[rx-view-component-id='%s']";

    public ButtonField(WebDriver drv, String guid, ErrorListener listener) {
        this.actualcssTag = String.format(cssButtonField, guid);
        this.driver = drv;
        this.addListener(listener);
    }

    @Override
    public void click() {
        this.getWebElement().findElement(By.tagName("button")).click();
        AngularJs.waitForAngularRequestsToFinish(this.driver);
    }

    @Override
    public String getLabel() {
        return this.getWebElement().findElement(By.tagName("button")).getText();
    }

    @Override
    public boolean isEnabled() {
        return this.getWebElement().getAttribute("disabled") == null
                && this.getWebElement().findElement(By.tagName("button")).isEnabled();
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
    public WebElement apply(WebDriver input) {
        WebElement resultCountElement = null;
        if (this.driver.findElements(By.cssSelector(this.actualcssTag)).size() > 0) {
            resultCountElement = this.driver.findElement(By.cssSelector(this.actualcssTag));
        }
        return resultCountElement;
    }
}
