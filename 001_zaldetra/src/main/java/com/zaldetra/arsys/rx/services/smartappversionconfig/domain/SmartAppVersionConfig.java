/*
 * Holds one app version configuration as plain fields with getters and setters: app identity,
 * current, last and opt-in version ids, status, activation state and audit fields. Its
 * Identifiable id is the guid, not the app name or version id. Jackson records the concrete class
 * in a resourceType property so the type can be restored when the JSON is read back.
 */
package com.zaldetra.arsys.rx.services.smartappversionconfig.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

/**
 * Jackson writes the fully qualified class name under resourceType and uses it to pick the class
 * when deserializing, so moving or renaming this class breaks reading JSON written before the
 * change.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public class SmartAppVersionConfig implements Identifiable<String>{
	private String appName;
	private String appFriendlyName;
	private String appVersionId;
	private String lastAppVersionId;
	private String errorDetails;
	/**
	 * A primitive int, so it starts at 0 and cannot hold null, even though its accessors use
	 * Integer.
	 */
	private int activationStatus;
	private String optInAppVersionId;
	private String optInOSGIVersion;
	
	private String guid;
	private String appType;
	private String status;
	private String desc;
	private Date lastUpdateTime;
	private String lastChangedBy;
	private boolean isApplication;
	private boolean updateAvailable; 
	
	private String developerName;
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppFriendlyName() {
		return appFriendlyName;
	}
	public void setAppFriendlyName(String appFriendlyName) {
		this.appFriendlyName = appFriendlyName;
	}
	public String getAppVersionId() {
		return appVersionId;
	}
	public void setAppVersionId(String appVersionId) {
		this.appVersionId = appVersionId;
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public String getAppType() {
		return appType;
	}
	public void setAppType(String appType) {
		this.appType = appType;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	/**
	 * Identity comes from guid alone, so two records with the same app name and version id but
	 * different guids have different ids.
	 */
	@Override
	public String getId() {
		return getGuid();
	}
	public String getLastAppVersionId() {
		return lastAppVersionId;
	}
	public void setLastAppVersionId(String lastAppVersionId) {
		this.lastAppVersionId = lastAppVersionId;
	}
	public String getErrorDetails() {
		return errorDetails;
	}
	public void setErrorDetails(String errorDetails) {
		this.errorDetails = errorDetails;
	}
	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this record.
	 */
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}
	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	public String getLastChangedBy() {
		return lastChangedBy;
	}
	public void setLastChangedBy(String lastChangedBy) {
		this.lastChangedBy = lastChangedBy;
	}
	/**
	 * Boxes the int, so this never returns null.
	 */
	public Integer getActivationStatus() {
		return activationStatus;
	}
	/**
	 * A null argument throws NullPointerException when it is unboxed into the int field.
	 */
	public void setActivationStatus(Integer activationStatus) {
		this.activationStatus = activationStatus;
	}
	public String getOptInAppVersionId() {
		return optInAppVersionId;
	}
	public void setOptInAppVersionId(String optInAppVersionId) {
		this.optInAppVersionId = optInAppVersionId;
	}
	public boolean isApplication() {
		return isApplication;
	}
	/**
	 * Paired with isApplication(), so bean introspection sees a property named application rather
	 * than isApplication.
	 */
	public void setApplication(boolean isApplicationLocal) {
		this.isApplication = isApplicationLocal;
	}
	public String getDeveloperName() {
		return developerName;
	}
	public void setDeveloperName(String developerName) {
		this.developerName = developerName;
	}
	public boolean isUpdateAvailable() {
		return updateAvailable;
	}
	public void setUpdateAvailable(boolean updateAvailable) {
		this.updateAvailable = updateAvailable;
	}
	public String getOptInOSGIVersion() {
		return optInOSGIVersion;
	}
	public void setOptInOSGIVersion(String optInOSGIVersion) {
		this.optInOSGIVersion = optInOSGIVersion;
	}
	
	/**
	 * Sets only these four fields; every other field keeps its default of null, 0 or false until
	 * set.
	 */
	public SmartAppVersionConfig(String appName, String appVersionId, String appType, String status){
		super();
		this.appName = appName;
		this.appVersionId = appVersionId;
		this.appType = appType;
		this.status = status;
	}
	/**
	 * Lets Jackson create an empty instance before filling it through setters.
	 */
	public SmartAppVersionConfig(){}
	
	
}
