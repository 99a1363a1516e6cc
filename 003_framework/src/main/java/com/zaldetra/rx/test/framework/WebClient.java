/*
 * Drives the browser for UI tests: it opens the application and logs in when a login page appears,
 * logs out, and maps the runtime view on screen to a page-object class. At construction it scans
 * the configured root packages on the classpath for BasePage subclasses with a public static
 * VIEW_CLASS_GUID, keying class names by that GUID. getCurrentView reads the first rx-runtime-view
 * element's rx-view-definition-guid and builds the matching page by reflection. View names come
 * lazily from the admin server through getViewMap and are cached in viewIdNameMap.
 */
package com.zaldetra.rx.test.framework;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.rx.test.framework.connection.TestServer;
import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.pages.BasePage;
import com.zaldetra.rx.test.framework.pages.LoginPage;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.google.common.reflect.ClassPath;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.events.EventFiringWebDriver;

/**
 * Utilities provided by framework client. This class provides various utilites to the tests, such as handling objects
 * in the View.
 * 
 *
 */
public class WebClient {
    /** Webdriver for the client */
    protected EventFiringWebDriver driver;
    protected String homeURL = null;
    /** admin website for work with records */
    protected TestServer adminServer;
    /**
     * Maps view GUID to view name. It is null until first needed, and getAllOpenViews(String) sets
     * it back to null after each call.
     */
    HashMap<String, String> viewIdNameMap;
    /**
     * Maps view GUID to a fully qualified page class name. When several classes declare the same
     * GUID, their names are joined with ';'. It stays null if the root package setting is missing.
     */
    protected HashMap<String, String> viewIdClassMap;
    protected ErrorListener listener;

    /** Constructor */
    public WebClient(EventFiringWebDriver driver, TestServer adminServer, ErrorListener listener, String homeURL) {
        this.driver = driver;
        this.homeURL = homeURL;

        this.adminServer = adminServer;
        // The classpath is scanned once, here; page classes loaded later are not in the cache.
        viewIdClassMap = buildViewIdClassCache();

        this.listener = listener;
    }

    /**
     * Replaces the whole map with the admin server's definitions for this bundle; the no-argument
     * callers pass null.
     */
    void getViewMap(String bundleName) throws RxException, JSONException {
        viewIdNameMap = adminServer.getListViewDefinitionIdNames(bundleName);
    }

    /**
     * Determine current view and return instantiated object of view
     * 
     * @return page object of the first runtime view, or null if none is found
     * @throws JSONException
     * @throws RxException
     */
    public BasePage getCurrentView() throws RxException, JSONException {
        // Loaded only when absent or empty, so an empty server result is fetched again on every
        // call.
        if (viewIdNameMap == null || viewIdNameMap.isEmpty()) {
            getViewMap(null);
        }

        List<WebElement> views = driver.findElements(By.cssSelector("rx-runtime-view"));

        if (views.size() == 0) {
            AutoLog.getLogger().info("Browser Page has no runtime view elements");

            return null;
        } else {
            // Only the first runtime view in document order decides the page; any later views are
            // ignored.
            String activeViewGuid = views.get(0).getAttribute("rx-view-definition-guid");
            if (activeViewGuid == null) {
                AutoLog.getLogger().info("Runtime view element has no guid");
                return null;
            }

            // Unknown GUIDs give null without any reflection; a known one is built with this
            // client's driver and listener.
            return viewIdClassMap.containsKey(activeViewGuid) ? createPageClass(viewIdClassMap.get(activeViewGuid), driver, listener) : null;
        }
    }

    /**
     * get host view names
     * 
     * @return list of host views in the same order as the runtime views.
     * @throws JSONException
     * @throws RxException
     */
    public List<String> getAllOpenViews() throws RxException, JSONException {
        // Uses the null bundle and keeps the cached map for later calls.
        if (viewIdNameMap == null || viewIdNameMap.isEmpty()) {
            getViewMap(null);
        }

        List<WebElement> views = driver.findElements(By.cssSelector("rx-runtime-view"));

        if (views.size() == 0) {
            AutoLog.getLogger().info("Browser Page has no runtime view elements");

            return null;
        } else {

            ArrayList<String> list = new ArrayList<String>();

            for (WebElement view : views) {
                // A GUID missing from the map adds a null entry, so the list always has one entry
                // per runtime view, in page order.
                list.add(viewIdNameMap.get(view.getAttribute("rx-view-definition-guid")));
            }

            return list;
        }

    }

    /**
     * get host view names
     * 
     * @param bundleName
     *        bundle whose view definitions are used
     * 
     * @return list of host views in the same order as the runtime views.
     * @throws JSONException
     * @throws RxException
     */
    public List<String> getAllOpenViews(String bundleName) throws RxException, JSONException {
        if (viewIdNameMap == null || viewIdNameMap.isEmpty()) {
            // Fetches for bundleName only when the map is empty; a map already filled by
            // getCurrentView or the no-argument overload is reused as is.
            getViewMap(bundleName);
        }

        List<WebElement> views = driver.findElements(By.cssSelector("rx-runtime-view"));

        if (views.size() == 0) {
            AutoLog.getLogger().info("Browser Page has no runtime view elements");
            // Clearing the cache makes the next lookup fetch again, so a later call with another
            // bundle reads that bundle's definitions.
            viewIdNameMap = null;
            return null;
        } else {

            ArrayList<String> list = new ArrayList<String>();

            for (WebElement view : views) {
                list.add(viewIdNameMap.get(view.getAttribute("rx-view-definition-guid")));
            }
            viewIdNameMap = null;
            return list;
        }

    }

    /**
     * Open application and log in if the login page is shown
     * 
     * @param homeURL
     *        application URL
     */
    public BasePage openApplication(String homeURL, String userName, String password) {
        BasePage openView = null;

        driver.get(homeURL);
        // The login check runs only after the page's pending Angular requests finish.
        AngularJs.waitForAngularRequestsToFinish(driver);
        LoginPage loginPage = new LoginPage(driver, null);
        if (loginPage.isLoaded()) {
            loginPage.login(userName, password);
        }

        // Waits again so the view shown after login has rendered before its GUID is read.
        AngularJs.waitForAngularRequestsToFinish(driver);

        try {
            openView = getCurrentView();
        } catch (RxException | JSONException e) {
            AutoLog.getLogger().error("failed to find open view:" + e.getMessage());
        }

        return openView;
    }

    /**
     * Open application
     * 
     * @param homeURL
     *        application URL
     */
    public LoginPage openApplication(String homeURL) {
        String openView = null;

        driver.get(homeURL);
        AngularJs.waitForAngularRequestsToFinish(driver);
        LoginPage loginPage = new LoginPage(driver, null);
        if (loginPage.isLoaded()) {
            return loginPage;
        }

        // Null means no login page was detected after loading the URL.
        return null;
    }

    /**
     * Opens the header profile menu, then clicks sign-out; findElement throws if either element is
     * absent. It returns the login page if it appears, else null.
     */
    public LoginPage logout() {
        AngularJs.waitForAngularRequestsToFinish(driver);
        final By headerProfileArea = By.cssSelector("i.d-n-profile__arrow");
        final By signOutLink = By.cssSelector(".d-icon-left-exit");

        driver.findElement(headerProfileArea).click();
        driver.findElement(signOutLink).click();

        LoginPage loginPage = new LoginPage(driver, null);
        if (loginPage.isLoaded()) {
            return loginPage;
        }

        return null;
    }

    /**
     * The root package setting may list several packages separated by ';'. For example,
     * "a.pages;b.pages" is scanned as two package trees.
     */
    private HashMap<String, String> buildViewIdClassCache() {

        String rootPackageName = AutoConfig.getRootTestPackageName();
        if (rootPackageName == null) {
            AutoLog.getLogger().error("missing configuration: rootpackage");
            // Returning null leaves viewIdClassMap null for the client's lifetime.
            return null;
        }

        HashMap<String, String> classMap = new HashMap<String, String>();

        ClassPath cp = null;
        try {
            cp = ClassPath.from(Thread.currentThread().getContextClassLoader());
        } catch (IOException ioe) {
            AutoLog.getLogger().error("Failed to init class loader:" + ioe.getMessage());

        }

        String[] packages = { rootPackageName };
        if (rootPackageName.contains(";")) {
            packages = rootPackageName.split(";");
        }

        for (String rootPackage : packages) {
            for (ClassPath.ClassInfo info : cp.getTopLevelClassesRecursive(rootPackage)) {
                try {
                    // Throws for classes that are not pages, skipping them
                    Class.forName(info.getName()).asSubclass(BasePage.class);
                    // getField finds only public fields, and get(null) needs a static one. A class
                    // without such a field throws here, is caught below and is left out.
                    String guid = Class.forName(info.getName()).getField("VIEW_CLASS_GUID").get(null).toString();
                    String className = info.getName();

                    // A duplicate GUID appends the name: "a.P1" then "a.P2" becomes "a.P1;a.P2".
                    if (classMap.containsKey(guid)) {
                        classMap.put(guid, classMap.get(guid) + ";" + className);
                    } else {
                        classMap.put(guid, className);
                    }
                } catch (Exception | NoClassDefFoundError e) {
                    // Things like the generic super class causes exceptions
                }
            }
        }

        return classMap;
    }

    /**
     * Needs a public constructor taking exactly (WebDriver, ErrorListener). Each reflective
     * failure is logged with a stack trace and gives null; an exception from the constructor
     * itself arrives as InvocationTargetException. A loaded class that is not a BasePage fails the
     * cast with an uncaught ClassCastException.
     */
    public BasePage createPageClass(String className, WebDriver driver, ErrorListener listener) {

        try {
            Class<?> cl = Class.forName(className);

            Constructor<?> cons = cl.getConstructor(new Class[] { WebDriver.class, ErrorListener.class });

            Object[] obj = { driver, listener };

            Object o = cons.newInstance(obj); // instance

            return (BasePage) o;

        } catch (ClassNotFoundException e) {
            AutoLog.getLogger().error("Failed to create " + className + " page :" + e.getMessage());

            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            AutoLog.getLogger().error("Failed to create " + className + " page :" + e.getMessage());

            e.printStackTrace();
        } catch (SecurityException e) {
            AutoLog.getLogger().error("Failed to create " + className + " page :" + e.getMessage());

            e.printStackTrace();
        } catch (InstantiationException e) {
            AutoLog.getLogger().error("Failed to create " + className + " page :" + e.getMessage());

            e.printStackTrace();
        } catch (IllegalAccessException e) {
            AutoLog.getLogger().error("Failed to create " + className + " page :" + e.getMessage());

            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            AutoLog.getLogger().error("Failed to create " + className + " page :" + e.getMessage());

            e.printStackTrace();
        } catch (InvocationTargetException e) {
            AutoLog.getLogger().error("Failed to create " + className + " page :" + e.getMessage());

            e.printStackTrace();
        }

        // Reached only after one of the failures above was caught and logged.
        return null;
    }
}
