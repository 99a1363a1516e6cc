/*
 * Builds Selenium WebDriver sessions for the browser type read from AutoConfig. The public entry
 * resolves the browser and rejects IE with any locale other than EN. It then delegates to a
 * private factory that, per browser, points driver-binary system properties at copied executables
 * and sets capabilities and download preferences. The factory then either connects to a Selenium
 * Grid hub or starts a local driver. Every driver returned then has its cookies cleared, its
 * window maximized, and 60-second script and page-load timeouts. getDownloadDirectory is public
 * and also supplies the Firefox and Chrome download folder.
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
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxProfile;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.internal.ElementScrollBehavior;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.LocalFileDetector;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.safari.SafariDriver;

import static org.openqa.selenium.firefox.FirefoxDriver.FIREFOX_PROFILE;
import static org.openqa.selenium.ie.InternetExplorerDriver.REQUIRE_WINDOW_FOCUS;
import static org.openqa.selenium.remote.CapabilityType.ELEMENT_SCROLL_BEHAVIOR;

public final class WebDriverManager {

    private static Logger log = Logger.getLogger(WebDriverManager.class);

    /**
     * Defaults to Locale.EN, the only locale the IE branch accepts.
     */
    public static WebDriver getWebDriver() {
        return getWebDriver(Locale.EN);
    }

    public static WebDriver getWebDriver(final Locale locale) {
        // The configured name is upper-cased before Enum.valueOf, so "gc" resolves to GC; a name
        // matching no constant throws IllegalArgumentException.
        final Browser browser = Browser.valueOf(AutoConfig.getBrowserType().toUpperCase());

        // Checked before any driver binary is copied or browser launched, so a rejected call has
        // no side effects.
        if (browser == Browser.IE && locale != Locale.EN) {
            throw new UnsupportedOperationException("IE browser can be launched with EN locale only");
        }

        final WebDriver driver = getWebDriver(browser, locale);

        // This setup runs for every branch, including Safari and the remote Grid drivers.
        driver.manage().deleteAllCookies();
        driver.manage().window().maximize();
        driver.manage().timeouts().setScriptTimeout(60, TimeUnit.SECONDS);
        driver.manage().timeouts().pageLoadTimeout(60, TimeUnit.SECONDS);
        return driver;
    }

    private static WebDriver getWebDriver(final Browser browser, final Locale locale) {
        final boolean isSeleniumGridEnabled = AutoConfig.isSeleniumGridEnabled();
        log.info(String.format("Starting '%s' browser with '%s' locale", browser, locale));
        log.info("Selenium Grid enabled: " + isSeleniumGridEnabled);

        switch (browser) {
            case IE:
                // The binary is copied from the classpath to a new temporary folder on every call,
                // even when Grid is enabled and the local copy goes unused.
                final String ieDriverLocation = FileUtils.copyRecourseToTemporaryFolder("IEDriverServer.exe");
                System.setProperty("webdriver.ie.driver", ieDriverLocation);

                DesiredCapabilities ieCapabilities = DesiredCapabilities.internetExplorer();
                ieCapabilities.setCapability("ie.ensureCleanSession", true);
                ieCapabilities.setCapability(REQUIRE_WINDOW_FOCUS, true);
                ieCapabilities.setCapability(ELEMENT_SCROLL_BEHAVIOR, ElementScrollBehavior.BOTTOM);

                if (isSeleniumGridEnabled) {
                    RemoteWebDriver remoteWebDriver = new RemoteWebDriver(getSeleniumGridHubUrl(), ieCapabilities);
                    // LocalFileDetector makes file paths typed into upload fields refer to local
                    // files, which are sent to the remote node.
                    remoteWebDriver.setFileDetector(new LocalFileDetector());
                    return remoteWebDriver;
                }
                return new InternetExplorerDriver(ieCapabilities);

            case FF:
                final FirefoxProfile profile = new FirefoxProfile();

                profile.setPreference("app.update.enabled", false);
                // A folderList value of 2 tells Firefox to save into browser.download.dir instead
                // of its default download folder.
                profile.setPreference("browser.download.folderList", 2);
                profile.setPreference("browser.download.dir", getDownloadDirectory());
                profile.setPreference("browser.helperApps.alwaysAsk.force", false);
                profile.setPreference("browser.download.manager.showWhenStarting", false);
                // Only these MIME types are saved without a dialog; other types can still prompt
                // and block a test.
                profile.setPreference("browser.helperApps.neverAsk.saveToDisk", "application/x-zip-compressed, " +
                        "application/msword, text/plain, image/gif, application/pdf");
                profile.setPreference("browser.helperApps.neverAsk.openFile", "application/x-zip-compressed, " +
                        "application/msword, text/plain, image/gif, application/pdf");
                profile.setPreference("browser.download.panel.shown", true);
                // locale.toString() feeds both this Accept-Language preference and Chrome's --lang
                // argument, so its string form must be a tag the browser understands.
                profile.setPreference("intl.accept_languages", locale.toString());

                DesiredCapabilities firefoxCapabilities = DesiredCapabilities.firefox();
                firefoxCapabilities.setCapability(ELEMENT_SCROLL_BEHAVIOR, ElementScrollBehavior.BOTTOM);
                // Marionette is turned off through both the capability and the system property, so
                // the older Firefox driver path is used locally and on Grid.
                firefoxCapabilities.setCapability("marionette", false);
                firefoxCapabilities.setCapability(FIREFOX_PROFILE, profile);
                System.setProperty("webdriver.firefox.marionette", "false");

                if (isSeleniumGridEnabled) {
                    RemoteWebDriver remoteWebDriver = new RemoteWebDriver(getSeleniumGridHubUrl(), firefoxCapabilities);
                    remoteWebDriver.setFileDetector(new LocalFileDetector());
                    return remoteWebDriver;
                }
                return new FirefoxDriver(firefoxCapabilities);

            case GC:
                final String chromeDriverLocation = FileUtils.copyRecourseToTemporaryFolder("chromedriver.exe");
                System.setProperty("webdriver.chrome.driver", chromeDriverLocation);

                DesiredCapabilities chromeCapabilities = DesiredCapabilities.chrome();
                chromeCapabilities.setCapability(ELEMENT_SCROLL_BEHAVIOR, ElementScrollBehavior.BOTTOM);

                final ChromeOptions options = new ChromeOptions();

                final Map<String, Object> prefs = new HashMap<>();
                prefs.put("download.prompt_for_download", "false");
                prefs.put("download.default_directory", getDownloadDirectory());

                options.setExperimentalOption("prefs", prefs);
                options.addArguments(String.format("--lang=%s", locale));
                chromeCapabilities.setCapability("chromeOptions", options);

                if (isSeleniumGridEnabled) {
                    RemoteWebDriver remoteWebDriver = new RemoteWebDriver(getSeleniumGridHubUrl(), chromeCapabilities);
                    remoteWebDriver.setFileDetector(new LocalFileDetector());
                    return remoteWebDriver;
                }
                return new ChromeDriver(chromeCapabilities);

            // Safari gets none of the locale, download or Grid settings and always runs locally.
            case SAFARI:
                return new SafariDriver();

            // Reached only if Browser has constants beyond the four handled cases.
            default:
                throw new UnsupportedOperationException("Attempt to start invalid browser " + browser);
        }
    }

    /**
     * Re-reads the browser type instead of taking it as an argument. For IE it yields USERPROFILE
     * plus Downloads; otherwise it yields user.dir plus target, e.g. /home/ci/project gives
     * /home/ci/project/target.
     */
    public static String getDownloadDirectory() {
        return Browser.valueOf(AutoConfig.getBrowserType().toUpperCase()) == Browser.IE ? System.getenv("USERPROFILE") + File
                .separator + "Downloads" : System.getProperty("user.dir") + File.separator + "target";
    }

    private static URL getSeleniumGridHubUrl() {
        try {
            return new URL("http://" + AutoConfig.getSeleniumGridHubUrl()+"/wd/hub");
        } catch (MalformedURLException e) {
            throw new RuntimeException("Selenium grid hub URL is not valid: ", e);
        }
    }
}
