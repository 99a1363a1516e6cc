/*
 * Wraps the application's global navigation header for UI tests. It reads and clicks top-level
 * menu items, hover-expanded menu groups, the application switcher and the user profile menu, each
 * found through a locator searched from the driver. Name lookups match element text exactly and
 * throw AssertionError when nothing matches. Actions that change the page wait for pending
 * AngularJS requests before returning. apply returns the header matched by the stored CSS
 * selector, or null when it is absent.
 */
package com.zaldetra.rx.test.framework.elements;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.zaldetra.rx.test.framework.utils.web.WebUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.FindBy;

public class ApplicationGlobalHeader extends RXField {
	private static String cssAGHField = ".d-n-nav";
	private String actualcssTag;
	public static final int SHORT_TIMEOUT = 10;

	@FindBy(css = ".d-n-nav")
	private WebElement navPanel;

	private By applicationDropDown = By
			.cssSelector("[ng-if='allowAppSwitching'] .d-n-dropdown__trigger-title");

	private By menuItemNames = By.cssSelector("[ng-if='menuItem.state'] span");

	private By menuGroupItems = By.xpath("//li[@class='d-n-menu__item dropdown']");

	private By applications = By.cssSelector("[ng-repeat='app in appList']");

	private By profileDropdown = By.cssSelector(".d-n-dropdown__item.d-n-dropdown__profile-item");

	private By headerProfileArea = By.cssSelector(".d-icon-left-user_circle");

	private By menuGroupNames = By.cssSelector(".d-n-dropdown__trigger-title");

	private By dropDownLinks = By.cssSelector(".d-n-dropdown__link");

	public ApplicationGlobalHeader(WebDriver drv, ErrorListener listener) {
		// The instance copy of the static selector is the one apply reads, so it must be set
		// before any element lookup runs.
		actualcssTag = cssAGHField;
		driver = drv;
		addListener(listener);

	}

	private void sendKeys(CharSequence... keys) {
		getWebElement().sendKeys(keys);
	}

	public void setText(String text) {
		getWebElement().clear();
		sendKeys(text);

	}

	public String getText() {
		return getWebElement().getText();
	}

	@Override
	public boolean isEnabled() {
		// Any value of the disabled attribute means disabled; only its absence, returned as null,
		// counts as enabled.
		String access = getWebElement().getAttribute("disabled");
		if (access != null)
			return (false);
		else
			return (true);

	}

	@Override
	public void setFieldFocus() {
		new Actions(driver).moveToElement(getWebElement()).perform();

	}

	@Override
	public String getLabel() {
		try {
			List<WebElement> labels = getWebElement().findElements(By
					.tagName("label"));
			// Zero labels and several labels both give null, so callers cannot tell a missing
			// label from an ambiguous one.
			if (labels.size() != 1) {
				return null;
			}

			return labels.get(0).getText();
		} catch (Exception e) {
			// Any lookup failure, such as the header not being found, is reported as no label
			// rather than thrown.
			return null;
		}

	}

	public List<String> getPresentMenuItemNames() {
		return driver.findElements(menuItemNames).stream().map(WebElement::getText).collect(Collectors.toList());
	}

	public List<String> getPresentMenuGroupNames() {
		// Every group item must contain a trigger title, otherwise findElement throws and the
		// whole list fails.
		return driver.findElements(menuGroupItems).stream()
				.map(element -> element.findElement(menuGroupNames).getText())
				.collect(Collectors.toList());
	}

	public List<String> getPresentItemsFromMenuGroup(String menuGroupName) {
		// Takes the first group whose title equals the name exactly and case-sensitively; later
		// duplicates are ignored.
		WebElement groupElement = driver.findElements(menuGroupItems).stream()
				.filter(element ->
						element.findElement(menuGroupNames).getText().equals(menuGroupName))
				.findFirst()
				.orElseThrow(() -> new AssertionError(String.format("There is no menu group with '%s' name", menuGroupName)));
		// Hovering opens the dropdown, because Selenium's getText returns only visible text and
		// closed links would read as empty.
		new Actions(driver).moveToElement(groupElement).perform();
		return groupElement.findElements(dropDownLinks).stream()
				.map(WebElement::getText)
				.collect(Collectors.toList());
	}

	public List<String> getAllApplicationNamesFromSwitcher() {
		// Hovering the switcher reveals its entries. Only displayed entries are kept, so hidden
		// entries in the same list are left out.
		new Actions(driver).moveToElement(driver.findElement(applicationDropDown)).perform();
		return driver.findElements(applications).stream()
				.filter(WebElement::isDisplayed)
                .map(WebElement::getText)
                .collect(Collectors.toList());
	}

	public void selectFromApplicationNames(String appName) {
		// The switcher is clicked open here instead of hovered. Entries are matched without a
		// visibility filter, so a hidden entry with the same text could be picked.
		driver.findElement(applicationDropDown).click();
		driver.findElements(applications).stream()
				.filter(element ->
						element.getText().equals(appName))
				.findFirst()
				.orElseThrow(() -> new AssertionError(String.format("There is no Application with '%s' name", appName)))
				.click();
		AngularJs.waitForAngularRequestsToFinish(driver);
	}

	public List<String> getUserProfileMenuItemNames() {
		// Clicking the user icon opens the profile menu; only its visible items are returned.
		driver.findElement(headerProfileArea).click();
		return driver.findElements(profileDropdown).stream()
				.filter(WebElement::isDisplayed)
				.map(WebElement::getText)
				.collect(Collectors.toList());
	}

	public void clickMenuItem(String menuItemName){
		driver.findElements(menuItemNames).stream()
				.filter(element ->
						element.getText().equals(menuItemName))
				.findFirst()
				.orElseThrow(() -> new AssertionError(String.format("There is no menu item with '%s' name", menuItemName)))
				.click();
		AngularJs.waitForAngularRequestsToFinish(driver);
	}

	public void clickSubMenuItem(String menuGroupName, String menuItemName) {
		WebElement groupElement = driver.findElements(menuGroupItems).stream()
				.filter(element ->
						element.findElement(menuGroupNames).getText().equals(menuGroupName))
				.findFirst()
				.orElseThrow(() -> new AssertionError(String.format("There is no menu group with '%s' name", menuGroupName)));
		// Hovering then clicking the group opens its dropdown before the links are searched within
		// that group only.
		new Actions(driver).moveToElement(groupElement).click().perform();
		groupElement.findElements(dropDownLinks).stream()
				.filter(element ->
						element.getText().equals(menuItemName))
				.findFirst()
				.orElseThrow(() -> new AssertionError(String.format("There is no menu item with '%s' name", menuItemName)))
				.click();
		AngularJs.waitForAngularRequestsToFinish(driver);
	}

	public boolean isApplicationDropDownDisplayed(){
		return WebUtils.isElementDisplayed(driver, applicationDropDown);
	}

	@Override
	public boolean isVisible() {
		if (getWebElement().isDisplayed()) {
			return true;
		} else
			return false;

	}

	@Override
	public WebElement apply(WebDriver input) {
		WebElement resultCountElement = null;

		// findElements checks presence without the exception findElement throws on a miss, and the
		// driver field is used, not the input argument.
		if (driver.findElements(By.cssSelector(actualcssTag)).size() > 0) {
			resultCountElement = driver.findElement(By.cssSelector(actualcssTag));
		}
		return resultCountElement;
	}

}
