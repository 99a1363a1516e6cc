/*
 * Wraps a rich-text view component, found by its view-component id, as a field that tests can
 * read. Each read starts from the inherited getWebElement() and either takes the component's whole
 * visible text or collects the text of formatted runs (headings, bold, italic, strikethrough,
 * underline, spans) through CSS selectors. The constructor must set actualcssTag and driver, since
 * apply and the lookups read them.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import java.util.List;
import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class RichTextField extends RXField {

    /**
     * Filled with the guid by String.format; guid "abc" gives
     * rx-rich-text[rx-view-component-id='abc'], so only rx-rich-text tags match.
     */
    private static String cssRichTextField = "rx-rich-text[rx-view-component-id='%s']";

    /**
     * Descendant selectors searched inside this field's element; each names the tag a format
     * produces under the themed container, such as h1 for Heading 1 and strong for bold.
     */
    String paragraphFormatHeading1 = ".rx-theme-main-border-color h1";
    String paragraphFormatHeading2 = ".rx-theme-main-border-color h2";
    String boldTextStyle = ".rx-theme-main-border-color strong";
    String italicTextStyle = ".rx-theme-main-border-color em";
    String strikethroughTextStyle = ".rx-theme-main-border-color s";
    String underlineTextStyle = ".rx-theme-main-border-color u";
    String sizedText = ".rx-theme-main-border-color span";

    public RichTextField(WebDriver drv, String guid, ErrorListener listener) {
        actualcssTag = String.format(cssRichTextField, guid);
        driver = drv;
        addListener(listener);
    }

    @Override
    public boolean isEnabled() {
        // Selenium's getAttribute returns null when the attribute is absent, so the field counts
        // as disabled whenever disabled is present with any value.
        String access = getWebElement().getAttribute("disabled");
        if(access != null)
            return false;
        else
            return true;
    }


    public String getData() {

        // Whole visible text of the component, formatted runs included, with markup dropped.
        return getWebElement().getText();

    }

    public List<String> getParagraphFormatHeading1() {
        // Text of each matching h1 in page order; findElements gives an empty list, not an
        // exception, when there is none.
        return     getWebElement().findElements(By.cssSelector(paragraphFormatHeading1)).stream().map(WebElement::getText).collect(Collectors.toList());

    }

    public List<String> getParagraphFormatHeading2() {
        return    getWebElement().findElements(By.cssSelector(paragraphFormatHeading2)).stream().map(WebElement::getText).collect(Collectors.toList());
    }

    public List<String> getBoldTextStyle() {
        return     getWebElement().findElements(By.cssSelector(boldTextStyle)).stream().map(WebElement::getText).collect(Collectors.toList());
    }

    public List<String> getItalicTextStyle() {
        return   getWebElement().findElements(By.cssSelector(italicTextStyle)).stream().map(WebElement::getText).collect(Collectors.toList());

    }

    public List<String> getStrikethroughTextStyle() {
        return     getWebElement().findElements(By.cssSelector(strikethroughTextStyle)).stream().map(WebElement::getText).collect(Collectors.toList());
    }

    public List<String> getUnderlineTextStyle() {
        return     getWebElement().findElements(By.cssSelector(underlineTextStyle)).stream().map(WebElement::getText).collect(Collectors.toList());
    }

    /**
     * Matches every span under the container, whatever its styling.
     */
    public List<String> getSizedText() {
        return    getWebElement().findElements(By.cssSelector(sizedText)).stream().map(WebElement::getText).collect(Collectors.toList());
    }

    public String getRichTextValue() {

        return   getWebElement().getText();

    }

    @Override
    public void setFieldFocus() {
        // Only moves the pointer over the element; no click or key is sent.
        new Actions(driver).moveToElement(getWebElement()).perform();

    }



    @Override
    public String getLabel() {
        try {
            // Exactly one label yields its text; zero or several labels give null, as does any
            // exception during the lookup.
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


    @Override
    public WebElement apply(WebDriver input) {
        // Searches with the stored driver, not the input argument; returns null when nothing
        // matches instead of throwing, because findElement runs only after findElements reports a
        // match.
        WebElement resultCountElement = null;

        if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
            resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
        }

        return resultCountElement;

    }

}
