/*
 * Holds one user account's identity, password, group lists, license data, password-expiry policy,
 * overlay group descriptors and related references as a mutable bean that Jackson serializes
 * without null fields. It is filled either through the no-argument constructor and setters or
 * through the eleven-argument constructor, which leaves the security-label maps, policy values,
 * dates and overlay data unset. Apart from toString, no method checks or derives anything: each
 * getter returns the stored value itself and each setter replaces it. Identity for the
 * Identifiable contract is the login name, and toString prints only a subset of fields.
 */
package com.zaldetra.arsys.rx.services.user.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL omits unset Strings, lists, maps, Integers and Dates, but the two primitive booleans
 * are always written, false by default.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class User implements Identifiable<String> {

	/**
	 * Leaves every field null or false; Jackson needs it to build a user before applying setters.
	 */
	public User() {
	}

	/**
	 * Sets only the core account fields; the lists are stored by reference, so later changes to
	 * the caller's lists show up here.
	 */
	public User(String fullName, String loginName, String password,
			String userId, String emailAddress, List<String> groups,
			List<String> computedGroups, String licenseType,
			String defaultNotifyMechanism, boolean forcePasswordChangeOnLogin,
			String createdBy) {
		this.fullName = fullName;
		this.loginName = loginName;
		this.password = password;
		this.userId = userId;
		this.emailAddress = emailAddress;
		this.groups = groups;
		this.computedGroups = computedGroups;
		this.licenseType = licenseType;
		this.defaultNotifyMechanism = defaultNotifyMechanism;
		this.forcePasswordChangeOnLogin = forcePasswordChangeOnLogin;
		this.createdBy = createdBy;
	}

	/**
	 * The id is the login name, not userId; JsonIgnore keeps it from being written beside
	 * loginName, and setLoginName changes it.
	 */
	@JsonIgnore
	@Override
	public String getId() {
		return loginName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public List<String> getGroups() {
		return groups;
	}

	public void setGroups(List<String> groups) {
		this.groups = groups;
	}

	public String getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
	}

	public String getDefaultNotifyMechanism() {
		return defaultNotifyMechanism;
	}

	public void setDefaultNotifyMechanism(String defaultNotifyMechanism) {
		this.defaultNotifyMechanism = defaultNotifyMechanism;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public boolean isForcePasswordChangeOnLogin() {
		return forcePasswordChangeOnLogin;
	}

	public void setForcePasswordChangeOnLogin(boolean forcePasswordChangeOnLogin) {
		this.forcePasswordChangeOnLogin = forcePasswordChangeOnLogin;
	}

	public List<String> getComputedGroups() {
		return computedGroups;
	}

	public void setComputedGroups(List<String> computedGroups) {
		this.computedGroups = computedGroups;
	}

	/**
	 * Returns the stored map itself, so callers that change it change this user.
	 */
	public Map<String, List<String>> getPermittedGroupsBySecurityLabels() {
		return permittedGroupsBySecurityLabels;
	}

	public void setPermittedGroupsBySecurityLabels(
			Map<String, List<String>> permittedGroupsBySecurityLabels) {
		this.permittedGroupsBySecurityLabels = permittedGroupsBySecurityLabels;
	}

	public Map<String, List<String>> getPermittedUsersBySecurityLabels() {
		return permittedUsersBySecurityLabels;
	}

	public void setPermittedUsersBySecurityLabels(
			Map<String, List<String>> permittedUsersBySecurityLabels) {
		this.permittedUsersBySecurityLabels = permittedUsersBySecurityLabels;
	}

	public String getAllowedClientTypes() {
		return allowedClientTypes;
	}

	public void setAllowedClientTypes(String allowedClientTypes) {
		this.allowedClientTypes = allowedClientTypes;
	}

	public String getApplicationLicense() {
		return applicationLicense;
	}

	public void setApplicationLicense(String applicationLicense) {
		this.applicationLicense = applicationLicense;
	}

	public Integer getNumDaysBeforeExpiration() {
		return numDaysBeforeExpiration;
	}

	public void setNumDaysBeforeExpiration(Integer numDaysBeforeExpiration) {
		this.numDaysBeforeExpiration = numDaysBeforeExpiration;
	}

	public Integer getNumWarningDays() {
		return numWarningDays;
	}

	public void setNumWarningDays(Integer numWarningDays) {
		this.numWarningDays = numWarningDays;
	}

	public Integer getDaysAfterExpirationUntilDisablement() {
		return daysAfterExpirationUntilDisablement;
	}

	public void setDaysAfterExpirationUntilDisablement(
			Integer daysAfterExpirationUntilDisablement) {
		this.daysAfterExpirationUntilDisablement = daysAfterExpirationUntilDisablement;
	}

	public boolean isDisablePasswordManagementForUser() {
		return disablePasswordManagementForUser;
	}

	public void setDisablePasswordManagementForUser(
			boolean disablePasswordManagementForUser) {
		this.disablePasswordManagementForUser = disablePasswordManagementForUser;
	}

	public Date getLastPasswordChange() {
		return lastPasswordChange;
	}

	public void setLastPasswordChange(Date lastPasswordChange) {
		this.lastPasswordChange = lastPasswordChange;
	}

	public Date getAcctountDisabledDate() {
		return acctountDisabledDate;
	}

	public void setAcctountDisabledDate(Date acctountDisabledDate) {
		this.acctountDisabledDate = acctountDisabledDate;
	}

	public String getDefaultOverlayGroupId() {
		return defaultOverlayGroupId;
	}

	public void setDefaultOverlayGroupId(String defaultOverlayGroupId) {
		this.defaultOverlayGroupId = defaultOverlayGroupId;
	}
	
	public List<UserOverlayGroupDescriptor> getUserOverlayGroupDescriptors() {
		return userOverlayGroupDescriptors;
	}

	public void setUserOverlayGroupDescriptors(
			List<UserOverlayGroupDescriptor> userOverlayGroupDescriptors) {
		this.userOverlayGroupDescriptors = userOverlayGroupDescriptors;
	}

	public String getPersonInstanceId() {
		return personInstanceId;
	}

	public void setPersonInstanceId(String personInstanceId) {
		this.personInstanceId = personInstanceId;
	}

	private String fullName;
	private String loginName;
	private String password;
	private String userId;
	private String emailAddress;
	private List<String> groups;
	private List<String> computedGroups;
	private String licenseType;
	private String defaultNotifyMechanism;
	/**
	 * Primitive, so a JSON body without this field leaves it false rather than null.
	 */
	private boolean forcePasswordChangeOnLogin;
	private String createdBy;
	private Map<String, List<String>> permittedGroupsBySecurityLabels;
	private Map<String, List<String>> permittedUsersBySecurityLabels;

	private String allowedClientTypes;
	private String applicationLicense;
	private boolean disablePasswordManagementForUser;
	/**
	 * Integer rather than int, so an unset value stays null and is dropped from JSON instead of
	 * being read as 0.
	 */
	private Integer numDaysBeforeExpiration;
	private Integer numWarningDays;
	private Integer daysAfterExpirationUntilDisablement;
	/**
	 * Date objects are stored and returned by reference; a caller that modifies one changes this
	 * user's value.
	 */
	private Date lastPasswordChange;
	/**
	 * Jackson takes the property name from the getter, so this appears in JSON as
	 * acctountDisabledDate.
	 */
	private Date acctountDisabledDate;
	private String defaultOverlayGroupId;
	/**
	 * Each descriptor may hold child descriptors, so this list is the top of a tree rather than a
	 * flat set.
	 */
	private List<UserOverlayGroupDescriptor> userOverlayGroupDescriptors;
	private String personInstanceId;

	/**
	 * Prints a fixed subset: password, userId, createdBy, the label maps, password-policy numbers,
	 * dates and personInstanceId are left out; descriptors print through their own toString,
	 * children included.
	 */
	@Override
	public String toString() {
		return new StringBuilder("User [")
				.append("fullName=").append(this.fullName)
				.append(", loginName=").append(this.loginName)
				.append(", emailAddress=").append(this.emailAddress)
				.append(", groups=").append(this.groups)
				.append(", computedGroups=").append(this.computedGroups)
				.append(", licenseType=").append(this.licenseType)
				.append(", defaultNotifyMechanism=").append(this.defaultNotifyMechanism)
				.append(", forcePasswordChangeOnLogin=").append(this.forcePasswordChangeOnLogin)
				.append(", defaultOverlayGroupId=").append(this.defaultOverlayGroupId)
				.append(", userOverlayGroupDescriptors=").append(this.userOverlayGroupDescriptors)
				.append("]").toString();
	}
	
}
