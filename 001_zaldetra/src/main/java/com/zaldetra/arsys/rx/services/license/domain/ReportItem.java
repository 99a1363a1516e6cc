/*
 * Record of one user's license use for a report: user, application, license type, functional role,
 * acquired and released times, and total use time. It is filled either through the full
 * constructor or through the no-argument constructor followed by setters. toCSV reduces a record
 * to a four-column line.
 */
package com.zaldetra.arsys.rx.services.license.domain;

import java.util.Date;

public class ReportItem {

    /**
     * Leaves every reference field null and totalUseTime 0, so the caller must fill them through
     * setters.
     */
    public ReportItem() {

    }

    /**
     * totalUseTime arrives as an int and is widened into the long field, so values above the int
     * range can only be set through setTotalUseTime.
     */
    public ReportItem(String user, String application, String licenseType, String functionalRole, Date licenseAcquiredTime, Date licenseReleasedTime, int totalUseTime) {
        super();
        this.user = user;
        this.application = application;
        this.licenseType = licenseType;
        this.functionalRole = functionalRole;
        this.licenseAcquiredTime = licenseAcquiredTime;
        this.licenseReleasedTime = licenseReleasedTime;
        this.totalUseTime = totalUseTime;
    }

    private String user;
    private String application;
    private String licenseType;
    private String functionalRole;
    private Date licenseAcquiredTime;
    private Date licenseReleasedTime;
    private long totalUseTime;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getFunctionalRole() {
        return functionalRole;
    }

    public void setFunctionalRole(String functionalRole) {
        this.functionalRole = functionalRole;
    }

    public Date getLicenseAcquiredTime() {
        return licenseAcquiredTime;
    }

    public void setLicenseAcquiredTime(Date licenseAcquiredTime) {
        this.licenseAcquiredTime = licenseAcquiredTime;
    }

    public Date getLicenseReleasedTime() {
        return licenseReleasedTime;
    }

    public void setLicenseReleasedTime(Date licenseReleasedTime) {
        this.licenseReleasedTime = licenseReleasedTime;
    }

    public long getTotalUseTime() {
        return totalUseTime;
    }

    public void setTotalUseTime(long totalUseTime) {
        this.totalUseTime = totalUseTime;
    }

    /**
     * Joins user, application, license type and total use time with commas, so user "a",
     * application "b", type "c" and 42 give "a,b,c,42". Role and times are left out, values are
     * not quoted, and a null field prints as "null".
     */
    public String toCSV() {
        return new StringBuilder().append(getUser()).append(",").append(getApplication()).append(",").append(getLicenseType()).append(",").append(getTotalUseTime()).toString();
    }

}
