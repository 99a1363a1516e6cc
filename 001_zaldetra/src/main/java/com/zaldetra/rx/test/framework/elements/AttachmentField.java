/*
 * Drives an attachment field, found by its view-component id, through a WebDriver. An upload
 * changes the file input's CSS position, sends the absolute file path, then restores the position.
 * Reading, clearing, removing and downloading all look up the attachment label under the field, so
 * they throw NoSuchElementException when no file is attached. isAttachmentPresent and getLabel
 * check without throwing. In read mode, detected from an ng-switch-when value of READ, getData
 * reads a link's text instead.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.utils.web.Browser;
import com.zaldetra.rx.test.framework.utils.web.WebUtils;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;
import org.openqa.selenium.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class AttachmentField extends RXDataField {
	
	private static String cssAttachmentField = "[rx-view-component-id='%s'] .rx-attachment-field";
	
	String addFilexpath = ".//input[@class='rx-attachment-input']";
	String	attachementItemxpath = ".//*[@class='rx-attachment-label']";
	String  removeAttachmentxpath= ".//*[@class='d-icon-cross_circle']";
	
	public AttachmentField(WebDriver drv, String guid, ErrorListener listener) {
		actualcssTag = String.format(cssAttachmentField, guid);
		driver = drv;
		addListener(listener);
	}

	/**
	 * Any non-null disabled attribute, whatever its value, means disabled; Selenium gives null
	 * when the attribute is absent.
	 */
	public boolean isEnabled() {
		String access = getWebElement().getAttribute("disabled");
		if(access != null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Casts to File, so any other argument type raises ClassCastException. The input is found
	 * under this field and passed to each script as arguments[0], so only this field's input is
	 * restyled.
	 */
	public void setData(Object filepath) {
		File file = (File)filepath;
		
		String filePath = file.getAbsolutePath();
		String makeFileInputVisible = "arguments[0].style.position = 'static';";
	    String makeFileInputInvisible = "arguments[0].style.position = 'absolute';";
	    WebElement fileInput = getWebElement().findElement(By.xpath(addFilexpath));
	    
	    ((JavascriptExecutor) driver).executeScript(makeFileInputVisible, fileInput);
	    // On a file input, sendKeys with an absolute path selects that file for upload.
	    fileInput.sendKeys(filePath);
	    ((JavascriptExecutor) driver).executeScript(makeFileInputInvisible, fileInput);	
	}

	public String getData() {
		if(isReadOnly()){
			try {
				return getWebElement().findElement(By.cssSelector("a")).getText();
			} catch (Exception e) {
				return null;
			}
		}
		return getWebElement().findElement(By.xpath(attachementItemxpath)).getText();
	}

	public void setFieldFocus() {
		new Actions(driver).moveToElement(getWebElement()).perform();
	}

	public void clear() {
		new Actions(driver).moveToElement(getWebElement().findElement(By.xpath(attachementItemxpath))).click(getWebElement().findElement(By.xpath(removeAttachmentxpath))).perform();	}

	public String getLabel() {
		
		try {
			List<WebElement> labels = getWebElement().findElements(By.tagName("label"));
			if(labels.size() != 1) {
				return null;
			}
			return labels.get(0).getText();
		} catch (Exception e) {
			return null;
		}
	}
	
	public void AddAttachment(File file) {
		String filePath = file.getAbsolutePath();
		// These scripts restyle the first rx-attachment-input in the whole document, which need
		// not be the one under this field.
		String makeFileInputVisible = "document.getElementsByClassName('rx-attachment-input')[0].style.position = 'static';";
	    String makeFileInputInvisible = "document.getElementsByClassName('rx-attachment-input')[0].style.position = 'absolute';";
	    
	    ((JavascriptExecutor) driver).executeScript(makeFileInputVisible);
	    getWebElement().findElement(By.xpath(addFilexpath)).sendKeys(filePath);
	    ((JavascriptExecutor) driver).executeScript(makeFileInputInvisible);	
	}
	
	public String getUploadedAttachmentName(){
		return getWebElement().findElement(By.xpath(attachementItemxpath)).getText();
	}
	
	public boolean isAttachmentPresent(){
		// findElements returns an empty list instead of throwing, so emptiness is checked before
		// display, and only the first item is tested.
		List<WebElement> items = getWebElement().findElements(By.xpath(attachementItemxpath));
		return !items.isEmpty() && WebUtils.isElementDisplayed(items.get(0));
	}
	
	public void downloadAttachment() {
		getWebElement().findElement(By.xpath(attachementItemxpath)).click();
	
		// Browser.valueOf throws IllegalArgumentException if the uppercased configured type is not
		// a Browser constant. On IE11 a Robot waits 5000 ms, then presses and releases Alt+S at
		// the operating-system level.
		if(Browser.valueOf(AutoConfig.getBrowserType().toUpperCase()) == Browser.IE11){
			try {
			Robot robot= new Robot();

			robot.delay(5000);
			robot.keyPress(KeyEvent.VK_ALT);
		    robot.keyPress(KeyEvent.VK_S);
			robot.keyRelease(KeyEvent.VK_S);
			robot.keyRelease(KeyEvent.VK_ALT);
			} catch (AWTException e) {
				throw new RuntimeException(e);
			}
		}			
	}
	
	public void removeAttachment(){
		new Actions(driver).moveToElement(getWebElement().findElement(By.xpath(attachementItemxpath))).click(getWebElement().findElement(By.xpath(removeAttachmentxpath))).perform();
	}
	
	@Override
	public boolean isVisible() {
		if (getWebElement().isDisplayed()){
			return true;
		}else {
			return false;
		}
	}

	@Override
	public boolean isReadOnly() {
		try {
			if ("READ".equalsIgnoreCase(getWebElement().findElement(By.cssSelector("div [ng-switch-when]" )).getAttribute("ng-switch-when"))) {
				return true;
			}
			return false;
		} catch (NoSuchElementException e) {
			return false;
		}
		
		
	}	
	
	/**
	 * Ignores its argument and searches the stored driver instead. Checking findElements first
	 * makes it return null, not throw, when the field is absent.
	 */
	public WebElement apply(WebDriver input) {
		WebElement resultCountElement = null;
		if(driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
			resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
		}
		return resultCountElement;
	}

}
