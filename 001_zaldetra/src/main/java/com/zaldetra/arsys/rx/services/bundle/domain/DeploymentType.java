/*
 * Lists the deployment kinds, each with an upper-case string code, and maps a code back to its
 * constant.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

public enum DeploymentType {
	DropUpgrade("DROP_UPGRADE"), 
	VersionUpgrade("VERSION_UPGRADE"), 
	VersionDownGrade("VERSION_DOWNGRADE"), 
	FreshDeploy("FRESH_DEPLOY"),
	Undeploy("UNDEPLOY");

	private String deploymentTypeValue;

	private DeploymentType(String deploymentTypeValue) {
		this.deploymentTypeValue = deploymentTypeValue;
	}

	/**
	 * The match is exact and case-sensitive, so "version_upgrade", an unknown code or null returns
	 * null.
	 */
	public static DeploymentType getStatusValue(String deploymentTypeValue) {
		for (DeploymentType value : DeploymentType.values()) {
			if (value.getDeploymentTypeValue().equals(deploymentTypeValue)) {
				return value;
			}
		}
		return null;
	}

	public String getDeploymentTypeValue() {
		return deploymentTypeValue;
	}
}
