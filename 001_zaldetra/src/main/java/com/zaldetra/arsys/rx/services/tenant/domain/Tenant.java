/*
 * A mutable bean that carries one tenant's naming, database, status, directory, host and pod
 * settings, each held as a plain String with a getter and setter and no checks. Jackson writes it
 * with null fields left out, so a tenant built up field by field serializes only what has been
 * set. Its identity for the Identifiable contract is the name, not tenantId, and that id is kept
 * out of JSON.
 */
package com.zaldetra.arsys.rx.services.tenant.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL drops only null fields; an empty string is still written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Tenant implements Identifiable<String> {

	private String name;
	private String domainIdentifier;
	
	private String tenantId;
	private String databaseName;
	
	private String status;
	private String overlayGroupId;
	private String activationStatus;
	private String directoryPath;
	private String virtualHostname;
	
	private String databaseAdminName;
	/**
	 * Has no JsonIgnore, so when set it is written to JSON like any other field.
	 */
	private String databaseAdminPassword;

	private String pod;

	/**
	 * Returns name rather than tenantId, so setName also changes the id; JsonIgnore stops a
	 * duplicate id property from being written next to name.
	 */
	@Override
	@JsonIgnore
	public String getId() {
		return this.name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDomainIdentifier() {
		return domainIdentifier;
	}

	public void setDomainIdentifier(String domainIdentifier) {
		this.domainIdentifier = domainIdentifier;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOverlayGroupId() {
		return overlayGroupId;
	}

	public void setOverlayGroupId(String overlayGroupId) {
		this.overlayGroupId = overlayGroupId;
	}

	public String getActivationStatus() {
		return activationStatus;
	}

	public void setActivationStatus(String activationStatus) {
		this.activationStatus = activationStatus;
	}

	public String getDirectoryPath() {
		return directoryPath;
	}

	public void setDirectoryPath(String directoryPath) {
		this.directoryPath = directoryPath;
	}

	public String getVirtualHostname() {
		return virtualHostname;
	}

	public void setVirtualHostname(String virtualHostname) {
		this.virtualHostname = virtualHostname;
	}

	public String getDatabaseAdminName() {
		return databaseAdminName;
	}

	public void setDatabaseAdminName(String databaseAdminName) {
		this.databaseAdminName = databaseAdminName;
	}

	public String getDatabaseAdminPassword() {
		return databaseAdminPassword;
	}

	public void setDatabaseAdminPassword(String databaseAdminPassword) {
		this.databaseAdminPassword = databaseAdminPassword;
	}

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}
}
