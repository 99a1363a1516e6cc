/*
 * Page object for the admin settings panel. It expands the collapsed settings toggle, types into
 * or clears the filter box, and walks the settings tree one path segment per level, clicking
 * matching nodes open. isLoaded only checks that the settings container is displayed.
 */
package com.zaldetra.rx.test.framework.pages;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoLog;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;

public class ApplicationSettingsPage extends BasePage {

    @FindBy(css = ".rx-admin-settings")
    private WebElement settings;

    @FindBy(css = ".rx-admin-settings-filter input")
    private WebElement filter;

    @FindBy(id = "tree")
    private WebElement tree;

    public ApplicationSettingsPage(WebDriver wd, ErrorListener listener) {
        super(wd, listener);
    }

    public void openSettings() throws Exception {
        // An element whose class attribute is exactly rx-blade-toggle counts as already open. One
        // whose class is exactly rx-blade-toggle collapsed is clicked to open it, and finding
        // neither throws.
        List<WebElement> elements = settings.findElements(By.cssSelector("[class='rx-blade-toggle']"));
        if (elements.size() > 0) {
            // the settings is already open
            return;
        }
        elements = settings.findElements(By.cssSelector("[class='rx-blade-toggle collapsed']"));
        if (elements.size() > 0) {
            elements.get(0).click();
        } else {
            throw new Exception("Failed to find Settings element");
        }
    }

    public void filterSettings(String filterText) {
        filter.sendKeys(filterText);
    }

    public void clearSettingsFilter() {
        filter.clear();
    }

    public String getSettingsFilter() {
        return filter.getAttribute("value");
    }

    public boolean selectConfigurationNode(ArrayList<String> configurationPath) {
        // Looks the tree up again by id on each call and starts matching at path index 0. An empty
        // path makes get(0) in selectConfiguration throw IndexOutOfBoundsException.
        WebElement settingsTree = driver.findElement(By.id("tree"));
        // Start the recursion from the first (0) element
        return selectConfiguration(settingsTree, configurationPath, 0);
    }

    /**
     * @param start Tree element to find the node
     * @param configurationPath Path to the configuration
     * @param level Level - where we are searching for the node
     * @return true if the node was found
     */
    private boolean selectConfiguration(WebElement start, ArrayList<String> configurationPath, int level) {
        boolean found = false;
        String name = configurationPath.get(level);
        // Only direct li children of the current node's ul are compared, so each level matches
        // exactly one path segment.
        List<WebElement> firstLevelItems = start.findElements(By.xpath("./ul/li"));
        for (WebElement item : firstLevelItems) {
            // Takes the first span under the item's div as its label; an item without one makes
            // get(0) throw.
            String label = item.findElements(By.xpath("./div/span")).get(0).getText();
            String className = item.getAttribute("class");
            if(name.equals(label)) {
                // Only an item whose class is exactly tree-expanded is left alone. Any other item
                // is clicked, and so is its expander icon when that icon is displayed.
                if (!"tree-expanded".equals(className)){
                    item.click();
                    WebElement node = item.findElements(By.xpath("./i")).get(0);
                    if (node.isDisplayed()) {
                        node.click();
                    }
                }
                found = true;
                // With segments left, recursion continues inside the matched item's treeitem child
                // at level + 1 and returns that call's result. For example, path [A, B] matches A
                // at level 0, then B at level 1, where size 2 is not greater than 2, so true comes
                // back.
                if(configurationPath.size() > level + 1) {
                    // We have not reached the node specified in configuration path. Go deeper and specify the path
                    found = selectConfiguration(item.findElement(By.xpath("./treeitem")), configurationPath, ++level);
                    return found;
                }
                return found;
            }
        }
        // Reached only when no item at this level matches the segment, so false is returned after
        // logging.
        AutoLog.getLogger().debug("Failed to found " + configurationPath.get(level)
                +" configuration node forrm the " + configurationPath + " configuration path");
        return found;
    }

    @Override
    public boolean isLoaded() {
        return settings.isDisplayed();
    }

}
