package com.zaldetra.rx.test.framework.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Test run settings read from Properties once, in the constructor; most fields have no setter
 * afterwards.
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
    protected boolean ignoreProcessCoverage;
    protected int timeout;
    protected int poolingInterval;
    protected String rootTestPackageName;

    public ConfigInfo(Properties properties) {
        this.userInfo = new UserInfo(properties);
        this.dataDir = properties.getProperty("dataDir");
        // An absent or empty value counts as true; any value other than "true", in any case, gives
        // false, so "yes" or "1" turns import off.
        this.importTestData = properties.getProperty("importTestData", "").isEmpty() || ("true".equalsIgnoreCase(properties.getProperty("importTestData")));
        this.cleanupTestData = properties.getProperty("cleanupTestData", "").isEmpty() || ("true".equalsIgnoreCase(properties.getProperty("cleanupTestData")));
        this.report = new ReportInfo(properties);
        this.testServer = getServerInfoList(properties);
        String tempBundleNames = properties.getProperty("bundles");
        if (tempBundleNames != null) {
            // Entries are not trimmed, so "a, b" yields "a" and " b"; an empty value yields one
            // empty entry.
            this.testBundles = new ArrayList<>(Arrays.asList(tempBundleNames.split(",")));
        } else {
            this.testBundles = new ArrayList<>();
        }
        // Same rule as the import flag: an unset value means coverage is ignored.
        this.ignoreProcessCoverage = properties.getProperty("ignoreProcessCoverage", "").isEmpty() || ("true".equalsIgnoreCase(properties.getProperty("ignoreProcessCoverage")));

        // Selenium Grid configuration
        this.isGridEnabled = properties.getProperty("isGridEnabled", "").isEmpty() || ("true".equalsIgnoreCase(properties.getProperty("isGridEnabled")));
        this.seleniumHub = properties.getProperty("seleniumHub");
        this.browser = properties.getProperty("browser");
        // A blank or absent value means 0. The value is trimmed before parsing, and a non-numeric
        // value makes the constructor throw NumberFormatException. The pooling interval below
        // follows the same rule.
        this.timeout = properties.getProperty("timeout", "").trim().isEmpty() ? 0 : Integer.parseInt(properties.getProperty("timeout").trim());
        this.poolingInterval = properties.getProperty("poolingInterval", "").trim().isEmpty() ? 0 : Integer.parseInt(properties.getProperty("poolingInterval").trim());
        this.rootTestPackageName = properties.getProperty("rootpackage");
        this.pathId = properties.getProperty("pathId");
    }

    private List<ServerInfo> getServerInfoList(Properties properties) {
        ArrayList<ServerInfo> servers = new ArrayList<>();
        // Reads at most 99 servers: the first from unsuffixed keys, the rest with suffixes 2 to
        // 99.
        for (int i = 1; i < 100; i++) {
            if (i == 1) {
                // The first server is kept even when its name is missing, so the list always has
                // at least one entry.
                servers.add(new ServerInfo(properties));
            } else {
                // further servers use numbered property suffixes; stop at the first missing one
                ServerInfo temp = new ServerInfo(properties, "" + (i));
                if (temp.name == null) {
                    return servers;
                } else {
                    servers.add(temp);
                }
            }
        }
        return servers;
    }

    /**
     * Gets the value of the userInfo property.
     *
     * @return possible object is {@link UserInfo }
     *
     * @see #setUserInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Sets the value of the userInfo property.
     *
     * @param value allowed object is {@link UserInfo }
     *
     * @see #getUserInfo
     */
    public void setUserInfo(UserInfo value) {
        this.userInfo = value;
    }

    /**
     * Gets the value of the testServer property.
     *
     * @return list of {@link ServerInfo } objects
     */
    public List<ServerInfo> getTestServer() {
        // Never returns null; if the field has been set to null, an empty list is created on first
        // access.
        if (testServer == null) {
            testServer = new ArrayList<>();
        }
        return this.testServer;
    }

    /**
     * Gets the value of the report property.
     *
     * @return possible object is {@link ReportInfo }
     * @see #setReport
     *
     */
    public ReportInfo getReport() {
        return report;
    }

    /**
     * Sets the value of the report property.
     *
     * @param value allowed object is {@link ReportInfo }
     * @see #getReport
     *
     */
    public void setReport(ReportInfo value) {
        this.report = value;
    }

    /**
     * Gets the value of the dataDir property.
     *
     */
    public String getDataDir() {
        return dataDir;
    }

    /**
     * Sets the value of the dataDir property.
     *
     */
    public void setDataDir(String value) {
        this.dataDir = value;
    }

    /**
     * Gets the value of the importTestData property.
     *
     */
    public boolean isImportTestData() {
        return importTestData;
    }

    /**
     * Sets the value of the importTestData property.
     *
     */
    public void setImportTestData(boolean value) {
        this.importTestData = value;
    }

    /**
     * Gets the value of cleanupTestData property.
     *
     */
    public boolean isCleanupTestData() {
        return cleanupTestData;
    }

    /**
     * Sets the value of cleanupTestData property.
     *
     */
    public void setCleanupTestData(boolean value) {
        this.cleanupTestData = value;
    }

    /**
     * Gets the value of testBundles property.
     *
     */
    public ArrayList<String> getTestBundles() {
        // Returns the stored list itself, so changes made by callers alter this configuration. It
        // is never null after construction.
        return testBundles;
    }

    /**
     * Gets the value of ignoreProcessCoverage property.
     *
     */
    public boolean getIgnoreProcessCoverage() {

        return ignoreProcessCoverage;
    }

    public String getBrowser() {
        return browser;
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

}
