/*
 * Builds a configured WebDriver for the browser named in AutoConfig. The public method parses that
 * name into a Browser and rejects IE with a non-English locale. It then lets the private overload
 * build the driver and applies 60-second script and page-load timeouts, maximizes the window, and
 * clears cookies. The overload finds the driver executable, either copied from resources or under
 * the configured folder, and publishes it through a system property. It fills browser-specific
 * options such as the download folder and the language, then starts a local driver or, when
 * Selenium Grid is enabled, a RemoteWebDriver against the hub.
 */
package com.zaldetra.rx.test.framework.utils.web;

import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.utils.FileUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.edge.EdgeOptions;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.firefox.FirefoxProfile;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.ie.InternetExplorerOptions;
import org.openqa.selenium.internal.ElementScrollBehavior;
import org.openqa.selenium.remote.LocalFileDetector;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.safari.SafariDriver;

public final class WebDriverManager {

    private static Logger log = Logger.getLogger(WebDriverManager.class);

    public static WebDriver getWebDriver() {
        // Defaults to the EN locale.
        return getWebDriver(Locale.EN);
    }

    public static WebDriver getWebDriver(Locale locale) {
        // valueOf throws IllegalArgumentException for a name with no matching constant; "gc"
        // becomes GC. IE11 passes this step but reaches the default case in the switch and throws
        // UnsupportedOperationException.
        Browser browser = Browser.valueOf(AutoConfig.getBrowserType().toUpperCase());
        // Only IE is restricted here; the check does not cover IE11.
        if (browser == Browser.IE && locale != Locale.EN) {
            throw new UnsupportedOperationException("IE browser can be launched with EN locale only");
        }
        WebDriver driver = getWebDriver(browser, locale);

        System.out.println("Driver timeouts");
        System.out.flush();
        driver.manage().timeouts().setScriptTimeout(60, TimeUnit.SECONDS);
        driver.manage().timeouts().pageLoadTimeout(60, TimeUnit.SECONDS);
        System.out.println("Driver is being maximized");
        System.out.flush();
        driver.manage().window().maximize();
        // Edge keeps its cookies; every other browser starts with its cookies deleted.
        if (Browser.EDGE != browser) {
            System.out.println("Deleting cookies");
            System.out.flush();
            driver.manage().deleteAllCookies();

        }
        return driver;
    }

    /**
     * Get WebDriver for selected browser with defined locale
     * @param browser selected browser
     * @param locale selected locale
     * @return webdriver
     */
    private static WebDriver getWebDriver(Browser browser, Locale locale) {
        boolean isSeleniumGridEnabled = AutoConfig.isSeleniumGridEnabled();
        String driversLocation = AutoConfig.getDriversLocation();
        log.info("Drivers Location given in the config properties file is: " + driversLocation);
        log.info(String.format("Starting '%s' browser with '%s' locale", browser, locale));
        log.info("Selenium Grid enabled: " + isSeleniumGridEnabled);
        switch (browser) {
            case GC:
                String chromeDriverLocation;
                // With no configured folder, the driver executable is copied from the classpath
                // resources to a temporary folder. Otherwise the file name is joined to the folder
                // with "/".
                if (driversLocation == null) {
                    chromeDriverLocation =
                            FileUtils.copyRecourseToTemporaryFolder("chromedriver.exe");
                } else {
                    chromeDriverLocation = driversLocation + "/chromedriver.exe";
                }
                // The system property is set even in grid mode, where the remote node uses its own
                // driver.
                System.setProperty("webdriver.chrome.driver", chromeDriverLocation);

                ChromeOptions gsOptions = new ChromeOptions();
                gsOptions.setCapability("elementScrollBehavior", ElementScrollBehavior.BOTTOM);
                Map<String, Object> prefs = new HashMap<>();
                prefs.put("download.prompt_for_download", "false");
                prefs.put("download.default_directory", getDownloadDirectory());
                gsOptions.setExperimentalOption("prefs", prefs);
                // The enum name becomes the flag, so FR gives "--lang=FR".
                gsOptions.addArguments(String.format("--lang=%s", locale));
                if (!AutoConfig.getRunConfig().getBrowserArguments().trim().isEmpty()) {
                    // The split happens on whitespace that is followed by "--", so each flag keeps
                    // its spaced value. "--a=1 --b=x y" gives "--a=1" and "--b=x y".
                    gsOptions.addArguments(AutoConfig.getRunConfig().getBrowserArguments().trim().split("\\s+(?=--)"));
                }

                if (isSeleniumGridEnabled) {
                    RemoteWebDriver remoteWebDriver = new RemoteWebDriver(getSeleniumGridHubUrl(), gsOptions);
                    // LocalFileDetector makes file uploads send files from this machine to the
                    // remote node.
                    remoteWebDriver.setFileDetector(new LocalFileDetector());
                    return remoteWebDriver;
                }
                return new ChromeDriver(gsOptions);

            case IE:
                String ieDriverLocation;
                if (driversLocation == null) {
                    ieDriverLocation =
                            FileUtils.copyRecourseToTemporaryFolder("IEDriverServer.exe");
                } else {
                    ieDriverLocation = driversLocation + "/IEDriverServer.exe";
                }
                System.setProperty("webdriver.ie.driver", ieDriverLocation);

                InternetExplorerOptions ieOptions = new InternetExplorerOptions();
                // The flags ignore protected-mode differences between zones and the zoom level,
                // start each session with a clean browser state, and require window focus.
                ieOptions.setCapability(InternetExplorerDriver.INTRODUCE_FLAKINESS_BY_IGNORING_SECURITY_DOMAINS, true);
                ieOptions.setCapability(InternetExplorerDriver.IGNORE_ZOOM_SETTING, true);
                ieOptions.setCapability(InternetExplorerDriver.IE_ENSURE_CLEAN_SESSION, true);
                ieOptions.setCapability(InternetExplorerDriver.REQUIRE_WINDOW_FOCUS, true);
                ieOptions.setCapability(InternetExplorerDriver.ELEMENT_SCROLL_BEHAVIOR, ElementScrollBehavior.BOTTOM);

                if (isSeleniumGridEnabled) {
                    RemoteWebDriver remoteWebDriver = new RemoteWebDriver(getSeleniumGridHubUrl(), ieOptions);
                    remoteWebDriver.setFileDetector(new LocalFileDetector());
                    return remoteWebDriver;
                }
                return new InternetExplorerDriver(ieOptions);

            case FF:
                FirefoxProfile profile = new FirefoxProfile();
                profile.setPreference("app.update.enabled", false);
                // A value of 2 tells Firefox to save downloads into browser.download.dir instead
                // of a default folder.
                profile.setPreference("browser.download.folderList", 2);
                profile.setPreference("browser.download.dir", getDownloadDirectory());
                profile.setPreference("browser.helperApps.alwaysAsk.force", false);
                profile.setPreference("browser.download.manager.showWhenStarting", false);
                // The listed MIME types are saved or opened without a prompt, so download tests do
                // not stop on a dialog.
                profile.setPreference("browser.helperApps.neverAsk.saveToDisk",
                        "application/x-zip-compressed, application/msword, text/plain, image/gif, application/pdf");
                profile.setPreference("browser.helperApps.neverAsk.openFile",
                        "application/x-zip-compressed, application/msword, text/plain, image/gif, application/pdf");
                profile.setPreference("browser.download.panel.shown", true);
                // The enum name is used as the accept-language value, for example "JA".
                profile.setPreference("intl.accept_languages", locale.toString());

                FirefoxOptions ffOptions = new FirefoxOptions();

                ffOptions.setCapability("elementScrollBehavior", ElementScrollBehavior.BOTTOM);
                ffOptions.setCapability("firefox_profile", profile);
                ffOptions.setCapability("marionette", true);
                System.setProperty("webdriver.firefox.marionette", "true");
                ffOptions.setCapability("marionette", true);
                String ffGeckoDriverLocation;
                if (driversLocation == null) {
                    ffGeckoDriverLocation =
                            FileUtils.copyRecourseToTemporaryFolder("geckodriver.exe");
                } else {
                    ffGeckoDriverLocation = driversLocation + "/geckodriver.exe";
                }
                // Unlike Chrome and IE, the gecko driver path is set after the options are built;
                // it is still in place before the driver starts.
                System.setProperty("webdriver.gecko.driver", ffGeckoDriverLocation);

                if (isSeleniumGridEnabled) {
                    RemoteWebDriver remoteWebDriver = new RemoteWebDriver(getSeleniumGridHubUrl(), ffOptions);
                    remoteWebDriver.setFileDetector(new LocalFileDetector());
                    return remoteWebDriver;
                }
                return new FirefoxDriver(ffOptions);

            case EDGE:
                EdgeOptions edgeOptions = new EdgeOptions();

                // Edge always takes its driver from the resources, ignoring the configured folder
                // and the grid setting.
                String edgeDriverLocation =
                        FileUtils.copyRecourseToTemporaryFolder("MicrosoftWebDriver.exe");
                System.setProperty("webdriver.edge.driver", edgeDriverLocation);

                return new EdgeDriver(edgeOptions);
            case SAFARI:
                // Safari starts with default settings, with no locale, download folder or grid
                // support.
                return new SafariDriver();
            default:
                throw new UnsupportedOperationException("Attempt to start invalid browser " + browser);
        }
    }

    /**
     * Returns the user's Downloads folder for IE, the working directory's target folder otherwise
     */
    public static String getDownloadDirectory() {
        // The browser type is read from the config again instead of being passed in, so the result
        // follows the configured browser.
        return Browser.valueOf(AutoConfig.getBrowserType().toUpperCase()) == Browser.IE
                ? System.getenv("USERPROFILE") + File.separator + "Downloads"
                : System.getProperty("user.dir") + File.separator + "target";
    }

    private static URL getSeleniumGridHubUrl() {
        try {
            return new URL("http://" + AutoConfig.getSeleniumGridHubUrl() + "/wd/hub");
        } catch (MalformedURLException e) {
            throw new RuntimeException("Selenium grid hub URL is not valid: ", e);
        }
    }
}
