/*
 * Mutable holder for a tenant's license picture: name and id, licensed and assigned counts,
 * per-author app counts, and a list of ApplicationLicenseDescriptor entries. Callers fill the
 * fields through setters, and nothing is derived here.
 */
package com.zaldetra.arsys.rx.services.license.domain;

import java.util.ArrayList;
import java.util.List;

public class TenantLicenseDescriptor {

    private String name;
    private String tenantId;
    /**
     * Both license totals are plain ints starting at 0, and nothing ties them to the
     * per-application counts in the list.
     */
    private int innovationSuitLicenses;
    private int innovationSuitAssignedLicenses;
    private int bmcAppCount;
    private int patnerAppCount;
    private int customAppCount;
    /**
     * Starts as an empty ArrayList, so the getter yields a usable list unless a caller sets null.
     * The getter hands back this same list, so additions through it change this object, and the
     * setter swaps the reference.
     */
    private List<ApplicationLicenseDescriptor> appLicenseDescriptors = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public int getInnovationSuitLicenses() {
        return innovationSuitLicenses;
    }

    public void setInnovationSuitLicenses(int innovationSuitLicenses) {
        this.innovationSuitLicenses = innovationSuitLicenses;
    }

    public int getInnovationSuitAssignedLicenses() {
        return innovationSuitAssignedLicenses;
    }

    public void setInnovationSuitAssignedLicenses(int innovationSuitAssignedLicenses) {
        this.innovationSuitAssignedLicenses = innovationSuitAssignedLicenses;
    }

    public int getBmcAppCount() {
        return bmcAppCount;
    }

    public void setBmcAppCount(int bmcAppCount) {
        this.bmcAppCount = bmcAppCount;
    }

    public int getPatnerAppCount() {
        return patnerAppCount;
    }

    public void setPatnerAppCount(int patnerAppCount) {
        this.patnerAppCount = patnerAppCount;
    }

    public int getCustomAppCount() {
        return customAppCount;
    }

    public void setCustomAppCount(int customAppCount) {
        this.customAppCount = customAppCount;
    }

    public List<ApplicationLicenseDescriptor> getAppLicenseDescriptors() {
        return appLicenseDescriptors;
    }

    public void setAppLicenseDescriptors(List<ApplicationLicenseDescriptor> appLicenseDescriptors) {
        this.appLicenseDescriptors = appLicenseDescriptors;
    }

}
