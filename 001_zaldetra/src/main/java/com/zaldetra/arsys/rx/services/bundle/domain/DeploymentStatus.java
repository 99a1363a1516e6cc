/*
 * Holds the result of deploying one package: its name, id, version, a status string, an error
 * message, the servers newly added and a per-server DeployStatusEnum map. Callers fill it through
 * setters, and setServerDeploymentStatus adds one server at a time rather than replacing the map.
 * Whether current servers are in sync is not stored but worked out from the newly added list on
 * each call. There are two text forms: toString, and getCompleteStatus, which Jackson skips.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeploymentStatus {

	private String packageDeployStatus;

	private String packageName;

	private String packageId;

	private String packageVersion;

	private String errorMessage;

	private boolean currentServersInSync;

    private List<String> newlyAddedServers = new ArrayList<String>();

	/**
	 * Keys are the server strings passed to setServerDeploymentStatus.
	 */
	private Map<String, DeployStatusEnum> jarToServerDeployStatusMap = new HashMap<String, DeployStatusEnum>();

	/**
	 * Returns true only when no newly added servers are listed; for example, ["s1"] gives false.
	 */
	public boolean isCurrentServersInSync() {
		return newlyAddedServers.isEmpty();
	}

    public List<String> getNewlyAddedServers() {
        return newlyAddedServers;
    }

    /**
     * A null list here makes isCurrentServersInSync and getCompleteStatus throw
     * NullPointerException, since both read the list.
     */
    public void setNewlyAddedServers(List<String> newlyAddedServers) {
        this.newlyAddedServers = newlyAddedServers;
    }

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getPackageDeployStatus() {
		return packageDeployStatus;
	}

	public void setPackageDeployStatus(String packageDeployStatus) {
		this.packageDeployStatus = packageDeployStatus;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getPackageVersion() {
		return packageVersion;
	}

	public void setPackageVersion(String packageVersion) {
		this.packageVersion = packageVersion;
	}

	/**
	 * Returns the live map, so any changes a caller makes show up in this object.
	 */
	public Map<String, DeployStatusEnum> getServerDeploymentStatus() {
		return jarToServerDeployStatusMap;
	}

	/**
	 * Adds or overwrites one entry; passing the same server twice keeps only the last status.
	 */
	public void setServerDeploymentStatus(String server, DeployStatusEnum status) {
		this.jarToServerDeployStatusMap.put(server, status);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DeploymentStatus [packageDeployStatus=");
		builder.append(packageDeployStatus);
		builder.append(", packageName=");
		builder.append(packageName);
		builder.append(", packageId=");
		builder.append(packageId);
		builder.append(", packageVersion=");
		builder.append(packageVersion);
		builder.append(", errorMessage=");
		builder.append(errorMessage);
		builder.append(", currentServersInSync=");
        builder.append(currentServersInSync);
        builder.append(", newlyAddedServers=");
        builder.append(newlyAddedServers);
		builder.append(", jarToServerDeployStatusMap=");
		builder.append(jarToServerDeployStatusMap);
		builder.append("]");
		return builder.toString();
	}

	@JsonIgnore
	public String getCompleteStatus() {
		StringBuilder builder = new StringBuilder();
		builder.append("DeploymentStatus [packageDeployStatus=");
		builder.append(packageDeployStatus);
		builder.append(", packageName=");
		builder.append(packageName);
		builder.append(", packageVersion=");
		builder.append(packageVersion);
		builder.append(", ");
		builder.append(" currentServersInSync=");
		builder.append(isCurrentServersInSync());
        builder.append(", newlyAddedServers=");
        builder.append(newlyAddedServers);
        builder.append(", jarToServerDeployStatusMap=");
		builder.append(jarToServerDeployStatusMap);
		builder.append(", ErrorMessages=");
		builder.append(errorMessage);
		builder.append("]");
		return builder.toString();
	}

}
