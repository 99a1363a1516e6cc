/*
 * Drives a single-select dropdown found by its rx-view-component-id attribute or, when the first
 * isGroup flag is true, by an XPath built from the guid; locator picks the matching By for
 * whichever string was stored. Selection opens the ui-select container and clicks the span whose
 * text equals the item, then waits for AngularJS requests. Reads depend on isReadOnly: a paragraph
 * in read mode, the container's text otherwise. getAllItems gets its options from
 * getDropDownOptions, which opens the list as a side effect.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.Quotes;

public class DropDownField extends RXDataField {

    private static String cssSingleSelectField = "[rx-view-component-id='%s']";

    private static String cssClearDropDownValues = "a.btn-xs";
    private static String sSingleSelect = "div.ui-select-container";
    private static String xpathGroupSelectField = "//*[@rx-view-component-id='%s']//..//div[@class='field-list']//..//label/span[contains(text(),'null')]/following-sibling::*";

    public DropDownField(WebDriver drv, String guid, ErrorListener listener, boolean... isGroup) {
        // Only the first flag counts; passing no flags or false selects the CSS form.
        if (isGroup.length > 0 && isGroup[0])
            this.actualcssTag = String.format(xpathGroupSelectField, guid);
        else
        {
            this.actualcssTag = String.format(cssSingleSelectField, guid);
        }
        this.driver = drv;
        this.addListener(listener);
    }

    @Override
    public boolean isReadOnly() {
        try {
            if ("READ".equalsIgnoreCase(this.getWebElement().findElement(By.cssSelector("div [ng-switch-when]")).getAttribute("ng-switch-when"))) {
                return true;
            } else {
                return false;
            }
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    @Override
    public boolean isEnabled() {
        // Any non-null disabled attribute marks the field as disabled, and only its absence
        // returns true.
        String access = this.getWebElement().getAttribute("disabled");
        if (access != null) {
            return false;
        } else {
            return true;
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
    public void setFieldFocus() {
        new Actions(this.driver).moveToElement(this.getWebElement()).perform();

    }

    @Override
    public String getLabel() {
        List<WebElement> labels = this.getWebElement().findElements(By.tagName("label"));
        // Zero labels and several labels both give null, so callers cannot tell a missing label
        // from an ambiguous one.
        if (labels.size() == 1) {
            return labels.get(0).getText();
        } else {
            return null;
        }

    }

    @Override
    public void setData(Object itemName) {
        String item = itemName.toString();
        this.getWebElement().findElement(By.cssSelector(sSingleSelect)).click();
        // Quotes.escape yields a valid XPath literal, so it's is wrapped in double quotes and text
        // holding both quote kinds becomes a concat() expression. The filter rechecks exact
        // rendered text, and if nothing matches, an AssertionError names the item.
        this.getWebElement().findElement(By.cssSelector(sSingleSelect)).findElements(By.xpath(".//div/span[.=" + Quotes.escape(item) + "]")).stream()
                .filter(e -> e.getText().equals(item))
                .findFirst().orElseThrow(() -> new AssertionError(String.format("There is no option with '%s' name", item)))
                .click();

        AngularJs.waitForAngularRequestsToFinish(this.driver);
    }

    @Override
    public Object getData() {
        if (this.isReadOnly()) {
            try {
                return this.getWebElement().findElement(By.cssSelector("p")).getText();
            } catch (Exception e) {
                return null;
            }
        } else {
            // Edit mode returns the container's whole visible text, which takes in whatever text
            // its child elements render.
            return this.getWebElement().findElement(By.cssSelector(sSingleSelect)).getText();
        }
    }


    @Override
    public void clear() {
        // A container with no a.btn-xs button makes findElement throw NoSuchElementException.
        this.getWebElement().findElement(By.cssSelector(sSingleSelect)).findElement(By.cssSelector(cssClearDropDownValues)).click();
    }

    private List<WebElement> getDropDownOptions() {
        // Clicking opens the list so its option spans exist, and the list stays open for the
        // caller.
        this.getWebElement().findElement(By.cssSelector(sSingleSelect)).click();
        return this.getWebElement().findElement(By.cssSelector(sSingleSelect)).findElements(By.xpath(".//div/span"));
    }

    public List<String> getAllItems() {
        List<String> toReturn = new ArrayList<String>();
        List<WebElement> elements = getDropDownOptions();
        for (WebElement temElement : elements) {
            toReturn.add(temElement.getText());
        }
        return toReturn;
    }

    @Override
    public WebElement apply(WebDriver input) {
        WebElement resultCountElement = null;
        if (this.driver
                .findElements(locator()).size() > 0) {
            resultCountElement = this.driver.findElement(locator());

        }
        return resultCountElement;
    }

    private By locator() {
        // Only the group XPath template starts with a slash, so this test tells the two
        // constructor forms apart.
        return this.actualcssTag.startsWith("/") ? By.xpath(this.actualcssTag) : By.cssSelector(this.actualcssTag);
    }

}
