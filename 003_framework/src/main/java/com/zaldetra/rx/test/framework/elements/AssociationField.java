package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * An association (rx-association) whose editing mode is not "dropdown", as CreateViewDefinitionSupportClass writes
 * it: the associated records listed, more added through the associate button's dialog. setData takes a record's
 * name or a list of names; getData answers the names listed.
 */
public class AssociationField extends RXDataField {

    private static String cssAssociationField = "[rx-view-component-id='%s']";

    private static By associated = By.cssSelector(".rx-association-list li");

    public AssociationField(WebDriver drv, String guid, ErrorListener listener) {
        this.actualcssTag = String.format(cssAssociationField, guid);
        this.driver = drv;
        this.addListener(listener);
    }

    @Override
    public void setData(Object data) {
        List<?> names = data instanceof List ? (List<?>) data : Collections.singletonList(data);
        new AssociateButtonField(this.driver, this.getWebElement().getAttribute("rx-view-component-id"), getListener()).click();
        for (Object name : names) {
            this.driver.findElements(By.cssSelector(".d-modal__content label")).stream()
                    .filter(e -> e.getText().equals(name.toString())).findFirst()
                    .orElseThrow(() -> new AssertionError(String.format("There is no record with '%s' name", name)))
                    .click();
        }
        this.driver.findElement(By.cssSelector("[ng-click='yes()']")).click();
        AngularJs.waitForAngularRequestsToFinish(this.driver);
    }

    @Override
    public List<String> getData() {
        return this.getWebElement().findElements(associated).stream().map(WebElement::getText).collect(Collectors.toList());
    }

    @Override
    public void clear() {
        while (!this.getWebElement().findElements(associated).isEmpty()) {
            this.getWebElement().findElement(associated).findElement(By.cssSelector(".d-icon-left-cross")).click();
        }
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
        return !"rx-association ng-hide".equals(this.getWebElement().findElement(By.cssSelector("div")).getAttribute("class"));
    }

    @Override
    public boolean isVisible() {
        return isEnabled();
    }

    @Override
    public void setFieldFocus() {
        new Actions(this.driver).moveToElement(this.getWebElement()).perform();
    }

    @Override
    public String getLabel() {
        return this.getWebElement().findElement(By.cssSelector("[class='d-textfield__item']")).getText();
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
