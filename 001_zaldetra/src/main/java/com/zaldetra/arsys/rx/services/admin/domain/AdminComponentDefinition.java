/*
 * A Jackson-mapped bean for one admin component's definition. It holds the name and parent name,
 * flags for multiples, view and navigation bar, link and module details, status, locale entries,
 * permissions and setting metadata. Each property has a plain getter and setter with no checks, so
 * validation, if any, happens in the code that uses it.
 */
package com.zaldetra.arsys.rx.services.admin.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AdminComponentDefinition {
    /**
     * Excluded from JSON in both directions, so it has to be filled through setComponentGUID after
     * deserialization.
     */
    @JsonIgnore
    private String componentGUID;
    private String componentName;
    private String parentComponentName;
    /**
     * Boxed, so it stays null when unset, like showInNAVBar; viewComponent below is a primitive
     * that defaults to false.
     */
    private Boolean supportsMultiple;
    private String impactRowVisibility;
    private String viewToOpen;
    private String status;
    private Boolean showInNAVBar;
    private String linkType;
    private boolean viewComponent;
    private String externalLink;
    private String registeredModuleName;
    private String showInLocation;
    private List<AdminComponentLocale> localeList;
    /**
     * Pins the JSON name to permissions, so renaming the field does not change the wire format.
     */
    @JsonProperty("permissions")
    private List<Permission> permissions;
    private List<SettingControlMetaData> settingMetaData;

    public String getComponentGUID() {
        return componentGUID;
    }

    /**
     * The parameter name differs from the field, but the value goes into componentGUID.
     */
    public void setComponentGUID(String appId) {
        this.componentGUID = appId;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String appName) {
        this.componentName = appName;
    }

    public String getParentComponentName() {
        return parentComponentName;
    }

    public void setParentComponentName(String parentAppName) {
        this.parentComponentName = parentAppName;
    }

    /**
     * Returns the boxed value, so callers that unbox it must handle null first.
     */
    public Boolean isSupportsMultiple() {
        return supportsMultiple;
    }

    public void setSupportsMultiple(Boolean supportsMultiple) {
        this.supportsMultiple = supportsMultiple;
    }

    public List<SettingControlMetaData> getSettingMetaData() {
        return settingMetaData;
    }

    public void setSettingMetaData(List<SettingControlMetaData> settingMetaData) {
        this.settingMetaData = settingMetaData;
    }

    public String getViewToOpen() {
        return viewToOpen;
    }

    public void setViewToOpen(String viewToOpen) {
        this.viewToOpen = viewToOpen;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Can return null like isSupportsMultiple, because the field is boxed.
     */
    public Boolean isShowInNAVBar() {
        return showInNAVBar;
    }

    public void setShowInNAVBar(Boolean showInNAVBar) {
        this.showInNAVBar = showInNAVBar;
    }

    public List<AdminComponentLocale> getLocaleList() {
        return localeList;
    }

    public void setLocaleList(List<AdminComponentLocale> localeList) {
        this.localeList = localeList;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public String getRegisteredModuleName() {
        return registeredModuleName;
    }

    public void setRegisteredModuleName(String registeredModuleName) {
        this.registeredModuleName = registeredModuleName;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    /**
     * Never null; an unset definition reports false.
     */
    public boolean isViewComponent() {
        return viewComponent;
    }

    public void setViewComponent(boolean isViewComponent) {
        this.viewComponent = isViewComponent;
    }

    public String getImpactRowVisibility() {
        return impactRowVisibility;
    }

    public void setImpactRowVisibility(String impactRowVisibility) {
        this.impactRowVisibility = impactRowVisibility;
    }

    public String getShowInLocation() {
        return showInLocation;
    }

    public void setShowInLocation(String showInLocation) {
        this.showInLocation = showInLocation;
    }
}
