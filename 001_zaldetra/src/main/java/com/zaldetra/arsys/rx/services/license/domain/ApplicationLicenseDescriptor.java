/*
 * Mutable holder for one application's license figures: a friendly name, an application name, an
 * author type, counts of named and assigned licenses, and a developer name. Instances are gathered
 * in the list that TenantLicenseDescriptor keeps. Nothing is computed or checked here, and each
 * setter stores its value as given.
 */
package com.zaldetra.arsys.rx.services.license.domain;

import com.zaldetra.arsys.rx.services.bundle.domain.AppAuthorType;

public class ApplicationLicenseDescriptor {

    private String friendlyName;
    private String applicationName;
    private AppAuthorType applicationType;
    /**
     * Both counts are plain ints that start at 0 until set, and nothing relates them: an assigned
     * count above the named count is stored as given.
     */
    private int innovationSuitNamedLicenses;
    private int innovationSuitAssigedLicenses;
    private String developerName;

    public int getInnovationSuitAssigedLicenses() {
        return innovationSuitAssigedLicenses;
    }

    public void setInnovationSuitAssigedLicenses(int innovationSuitAssigedLicenses) {
        this.innovationSuitAssigedLicenses = innovationSuitAssigedLicenses;
    }

    public int getInnovationSuitNamedLicenses() {
        return innovationSuitNamedLicenses;
    }

    public void setInnovationSuitNamedLicenses(int innovationSuitNamedLicenses) {
        this.innovationSuitNamedLicenses = innovationSuitNamedLicenses;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public AppAuthorType getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(AppAuthorType applicationType) {
        this.applicationType = applicationType;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }
}
