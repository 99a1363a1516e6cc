/*
 * Turns a flat Properties set into one configuration object for a test run. The constructor reads
 * every setting once and hands user, report and server parsing to UserInfo, ReportInfo and
 * ServerInfo. It applies defaults for blank or absent keys, and the getters then expose the stored
 * values. Server entries come from an unsuffixed group of keys followed by numbered groups,
 * collected in order until the first number with no name.
 */
package com.zaldetra.rx.test.framework.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The configuration information contains the user information, server information and test bundles.
 * It is built from the configuration properties.
 * 
 *  
 */

public class ConfigInfo {
    protected UserInfo userInfo;
    protected List<ServerInfo> testServer;
    protected ReportInfo report;
    protected String dataDir;
    protected String browser;
    protected boolean importTestData;
    protected boolean cleanupTestData;
    protected ArrayList<String> testBundles;
    protected boolean isGridEnabled;
    protected String seleniumHub;
    private String pathId;
    // Indicates if process coverage should be ignored.
    protected boolean ignoreProcessCoverage;
    // Time period after which long running tests may be stopped.
    protected int timeout;
    // This property specifies how often the remote test server is checked.
    protected int poolingInterval;
    // This property specifies root package name for test classes
    protected String rootTestPackageName;
    // This property specifies working directory with web drivers.
    protected String driversLocation;
    // This property specifies extra browser arguments, each starting with "--" (GC only).
    protected String browserArguments;
    protected String rssoRealm;
    protected String rssoUrl;

    public ConfigInfo(Properties properties) {
        userInfo = new UserInfo(properties);
        dataDir = properties.getProperty("dataDir");
        // Absent or empty means true. Otherwise only a case-insensitive "true" gives true, so
        // "yes" or "1" gives false. The same rule is used for cleanupTestData,
        // ignoreProcessCoverage and isGridEnabled.
        importTestData = properties.getProperty("importTestData", "").isEmpty() || "true".equalsIgnoreCase(properties.getProperty("importTestData")) ? true
                : false;
        cleanupTestData = properties.getProperty("cleanupTestData", "").isEmpty() || "true".equalsIgnoreCase(properties.getProperty("cleanupTestData")) ? true
                : false;
        report = new ReportInfo(properties);
        testServer = getServerInfoList(properties);
        String tempBundleNames = properties.getProperty("bundles");
        //If there are no bundles, then we dont want it to crash on a null pointer, so just 
        //ignore and create an empty testBundles ArrayList
        if (tempBundleNames != null)
        {
            // Splits on bare commas with no trimming, so "a, b" yields "a" and " b". Wrapping the
            // result in a new ArrayList makes the list resizable, unlike the fixed-size
            // Arrays.asList view.
            testBundles = new ArrayList<String>(Arrays.asList(tempBundleNames.split(",")));
        }
        else 
        {
            testBundles = new ArrayList<String>();
        }
        ignoreProcessCoverage = properties.getProperty("ignoreProcessCoverage", "").isEmpty() || "true".equalsIgnoreCase(properties.getProperty("ignoreProcessCoverage")) ? true : false;
        isGridEnabled = properties.getProperty("isGridEnabled", "").isEmpty() || "true".equalsIgnoreCase(properties.getProperty("isGridEnabled")) ? true : false;
        seleniumHub = properties.getProperty("seleniumHub");
        browser = properties.getProperty("browser");
        // The value is trimmed before parsing, so " 30 " gives 30. An absent or blank value gives
        // 0, and a non-numeric value throws NumberFormatException out of the constructor.
        timeout = properties.getProperty("timeout", "").trim().isEmpty() ? 0 : Integer.parseInt( properties.getProperty("timeout").trim());
        // Same parsing as timeout: the value is trimmed, and blank or absent gives 0.
        poolingInterval = properties.getProperty("poolingInterval", "").trim().isEmpty() ? 0 : Integer.parseInt( properties.getProperty("poolingInterval").trim());
        rootTestPackageName = properties.getProperty("rootpackage");
        // An empty driversLocation is normalised to null, so callers only need a null check to
        // detect that no location is set.
        if (properties.getProperty("driversLocation", "").isEmpty()) {
            driversLocation = null;
        } else {
            driversLocation = properties.getProperty("driversLocation");
        }   
        
        // Unlike driversLocation, a missing browserArguments becomes an empty string, never null.
        browserArguments = properties.getProperty("browserArguments", "");
        pathId = properties.getProperty("pathId");

        rssoRealm = properties.getProperty("rssoRealm");
        rssoUrl = properties.getProperty("rssoUrl");
    }
    
    // Collects the first server and the servers configured with numbered suffixes
    private List<ServerInfo> getServerInfoList(Properties properties) {
        ArrayList<ServerInfo> servers = new ArrayList<ServerInfo>();
        // Index 1 always adds the unsuffixed server, even when its name key is absent. Indexes 2
        // to 99 read keys such as name.2, and the loop stops at the first index whose name is
        // missing. With name.2 and name.4 set but no name.3, only two servers are returned, and
        // never more than 99 in total.
        for (int i = 1; i < 100; i ++)
        {
            if(i == 1) {
                servers.add(new ServerInfo(properties));
            } else {
                ServerInfo temp = new ServerInfo(properties, ""+i);
                if(temp.name == null) {
                    break;
                }
                servers.add(temp);
            }
        }
        return servers;
    }   
            
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo value) {
        userInfo = value;
    }

    public List<ServerInfo> getTestServer() {
        // Never returns null: a missing list is replaced by an empty one, which is stored for
        // later calls.
        if(testServer == null) {            
            testServer = new ArrayList<ServerInfo>();
        }
        return testServer;
    }

    public ReportInfo getReport() {
        return report;
    }

    public void setReport(ReportInfo value) {
        report = value;
    }

    public String getDataDir() {
        return dataDir;
    }

    public void setDataDir(String value) {
        dataDir = value;
    }

    public boolean isImportTestData() {
        return importTestData;
    }

    public void setImportTestData(boolean value) {
        importTestData = value;
    }

    public boolean isCleanupTestData() {
        return cleanupTestData;
    }

    public void setCleanupTestData(boolean value) {
        cleanupTestData = value;
    }
    
    /**
     * Returns the stored list itself, so changes made by the caller alter this configuration.
     */
    public ArrayList<String> getTestBundles() {
        return testBundles;
    }
    
    public boolean getIgnoreProcessCoverage() {
        return ignoreProcessCoverage;
    }
    
    public String getBrowser() {
        return browser;
    }
    
    public String getDriversLocation() {
        return driversLocation;
    }

    public String getBrowserArguments() {
        return browserArguments;
    }
    
    public boolean isSeleniumGridEnabled() {
        return isGridEnabled;
    }
    
    public String getSeleniumGridHubUrl() {
        return seleniumHub;
    }
    
    public int getTimeout() {
        return timeout;
    }
    public int getPoolingInterval() {
        return poolingInterval;
    }    
    public String getRootTestPackageName() {
        return rootTestPackageName;
    }

    public String getPathId() {
        return pathId;
    }
    
    public String getRssoRealm() {
        return rssoRealm;
    }

    public String getRssoUrl() {
        return rssoUrl;
    }
}
