/*
 * Wraps a button located by CSS inside the view component given by a guid, reading its text and
 * disabled state and clicking it. The selector is built once in the constructor and reused by
 * apply, which returns null rather than throwing when nothing matches.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class AssociateButtonField extends RXControlField {
    /**
     * The %s is filled with the component guid, so the descendant selector matches only that
     * component's associate button configuration.
     */
    private static String cssButtonField = "[rx-view-component-id='%s'] [rx-configuration='associateButtonConfiguration']";

    public AssociateButtonField(final WebDriver drv, final String guid, final ErrorListener listener) {
        this.actualcssTag = String.format(cssButtonField, guid);
        this.driver = drv;
        this.addListener(listener);
    }

    @Override
    public String getLabel() {
        if (this.getWebElement() == null) {
            return null;
        }
        return this.getWebElement().getText();
    }

    public boolean isEnabled() {
        // Only a missing attribute (null) counts as enabled; any present value means disabled.
        String access = this.getWebElement().getAttribute("disabled");
        if (access != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setFieldFocus() {

    }

    public void click() {
        this.getWebElement().click();
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    public WebElement apply(final WebDriver input) {
        WebElement resultCountElement = null;
        // Checking findElements first avoids the NoSuchElementException that findElement throws
        // when nothing matches.
        if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
            resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
        }
        return resultCountElement;

    }
}
