/*
 * Holds the settings for a test report run, read once from a Properties object in the constructor.
 * The run fields come from plain keys, while the report user and the report server are built from
 * the same properties with the suffix "report". Every value can be replaced afterwards through its
 * setter.
 */
package com.zaldetra.rx.test.framework.config;

import java.util.Properties;

/**
 * The report information contains the user information, report server and run information.
 * It is built from the configuration properties.
 *  
 */

public class ReportInfo {
    protected UserInfo userInfo;
    protected ServerInfo reportServer;
    protected Integer runType;
    protected String productId;
    protected String runName;
    protected String dropName;
    protected boolean save;
    

    public ReportInfo(Properties props) {      
        // Throws NumberFormatException when runType is missing or not a whole number, so
        // construction fails before any other field is set.
        runType = Integer.parseInt(props.getProperty("runType"));
        productId = props.getProperty("productId");
        runName = props.getProperty("runName");
        dropName = props.getProperty("dropName");
        // With suffix "report" this reads username.report, password.report, auth.report and
        // locale.report.
        userInfo = new UserInfo(props, "report");
        // Any value other than "true", in any letter case, gives false, and so does a missing key.
        save = Boolean.parseBoolean(props.getProperty("save"));
        reportServer = new ServerInfo(props, "report");
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo value) {
        userInfo = value;
    }

    public ServerInfo getReportServer() {
        return reportServer;
    }

    public void setReportServer(ServerInfo value) {
        reportServer = value;
    }
    
    public Integer getRunType() {
        return runType;
    }

    public void setRunType(Integer value) {
        runType = value;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String value) {
        productId = value;
    }

    public String getRunName() {
        return runName;
    }

    public void setRunName(String value) {
        runName = value;
    }

    public String getDropName() {
        return dropName;
    }

    public void setDropName(String value) {
        dropName = value;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean value) {
        save = value;
    }    
}
