/*
 * Loads a properties.config file from the working directory once, on the first call to any config
 * getter, into a shared static ConfigInfo, and then answers every such getter from that object.
 * Each getter checks whether runConfig is still null and calls init before delegating, so callers
 * need no setup order. A separate static flag records whether a license prompt was dismissed. A
 * helper builds a TestServer from given user and server records without touching the loaded
 * config.
 */
package com.zaldetra.rx.test.framework.util;

import com.zaldetra.rx.test.framework.config.ConfigInfo;
import com.zaldetra.rx.test.framework.config.ServerInfo;
import com.zaldetra.rx.test.framework.config.UserInfo;
import com.zaldetra.rx.test.framework.connection.TestServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.testng.Assert;

public class AutoConfig {
    /**
     * Null until init succeeds; after that it holds the parsed ConfigInfo for the life of the JVM,
     * since nothing here resets it.
     */
    private static ConfigInfo runConfig = null;
    private static String browserType = null;
    /**
     * Kept apart from runConfig: it starts false, is never read from the file, and changes only
     * through setLicenseDismissed.
     */
    private static boolean LICENSE_DISMISSED = false;

    /**
     * The private constructor means the class is used only through its static members.
     */
    private AutoConfig() {
    }

    /**
     * Reads the properties.config file from the current directory and instantiates the configInfo structure
     * with the data from that file.
     */
    private static void init() {
        // Resolves the file against AutoUtil's current directory, so a directory /work gives
        // /work/properties.config.
        String configFile = AutoUtil.getCurrentDirectory() + File.separator + "properties.config";
        AutoLog.getLogger().info("Parsing config file ...");
        Properties props = new Properties();
        try {
            props.load(new FileReader(configFile));
        } catch (FileNotFoundException e) {
            // Assert.fail throws an AssertionError, so a missing or unreadable file ends init here
            // and runConfig stays null; the next getter call then runs init again.
            Assert.fail("Failed to find properties file:" + e.getMessage());
        } catch (IOException e) {
            Assert.fail("Failed to read properties:" + e.getMessage());
        }
        // Reached only after a successful load, and ConfigInfo receives the whole Properties set
        // at once.
        runConfig = new ConfigInfo(props);
        AutoLog.getLogger().info("Done parsing config file.");
    }

    public static ConfigInfo getRunConfig() {
        if (runConfig == null)
            init();

        return runConfig;
    }

    public static List<ServerInfo> getTestServers() {
        if (runConfig == null)
            init();

        return runConfig.getTestServer();
    }

    public static String getUsername() {
        if (runConfig == null)
            init();

        // Username and password both come from the UserInfo held by the loaded config, not from
        // the UserInfo a caller passes to connectToRESTServer.
        return runConfig.getUserInfo().getUsername();
    }

    public static String getPassword() {
        if (runConfig == null)
            init();

        return runConfig.getUserInfo().getPassword();
    }

    public static String getSeleniumGridHubUrl() {
        if (runConfig == null)
            init();

        return runConfig.getSeleniumGridHubUrl();
    }

    public static boolean isSeleniumGridEnabled() {
        if (runConfig == null)
            init();

        return runConfig.isSeleniumGridEnabled();
    }

    public static String getBrowserType() {
        if (runConfig == null)
            init();
        return runConfig.getBrowser();
    }

    public static ArrayList<String> getTestBundles() {
        if (runConfig == null)
            init();
        return runConfig.getTestBundles();
    }

    public static boolean getIgnoreProcessCoverage() {
        if (runConfig == null)
            init();
        return runConfig.getIgnoreProcessCoverage();
    }

    /**
     * Connect to the REST server and return it.
     * 
     * @param user userinfo
     * @param server serverinfo
     * @return TestServer
     * @throws Exception
     */
    public static TestServer connectToRESTServer(UserInfo user, ServerInfo server) throws Exception {

        // Uses only its two arguments and never runConfig, so it works for any user and server
        // pair. The port handed over is the server's Jetty port, paired with its HTTP protocol.
        return new TestServer(user.getUsername(), user.getPassword(), user.getAuth(), server.getName(),
                server.getHTTPProtocol(), server.getJettyPort());

    }

    /**
     * Utility function to get timeout value from the run configuration.
     * 
     * @return int
     */
    public static int getTimeout() {
        if (runConfig == null)
            init();

        return runConfig.getTimeout();
    }

    /**
     * Utility function to get polling interval value from properties file.
     * 
     * @return int
     */
    public static int getPoolingInterval() {
        if (runConfig == null)
            init();

        return runConfig.getPoolingInterval();
    }

    /**
     * Utility function to get the root of test packages from properties file.
     * 
     * @return String with the root of test packages.
     */
    public static String getRootTestPackageName() {
        if (runConfig == null)
            init();

        return runConfig.getRootTestPackageName();
    }

    /**
     * Reads the flag without calling init, so it works even when no config file exists.
     */
    public static boolean isLicenseDismissed() {
        return LICENSE_DISMISSED;
    }

    public static void setLicenseDismissed(boolean licenseDismissed) {
        LICENSE_DISMISSED = licenseDismissed;
    }

    public static String getPathId() {
        if (runConfig == null)
            init();

        return runConfig.getPathId();

    }

    public static String getDriversLocation() {
        if (runConfig == null)
            init();

        return runConfig.getDriversLocation();
    }

    public static String getRssoRealm() {
        if (runConfig == null)
            init();

        return runConfig.getRssoRealm();
    }

    public static String getRssoUrl() {
        if (runConfig == null)
            init();

        return runConfig.getRssoUrl();
    }
}
