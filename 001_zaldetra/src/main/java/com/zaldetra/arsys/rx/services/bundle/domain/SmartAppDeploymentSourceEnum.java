/*
 * Pairs each deployment source with an int code and converts from either a code or a name.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

/**
 * This enum is used to indicate the deployment source of a Smart App
 */
public enum SmartAppDeploymentSourceEnum {
	SAAS(0), 
	TENANT(1);
	private int sourceValue;

	private SmartAppDeploymentSourceEnum(int sourceValue) {
		this.sourceValue = sourceValue;
	}

	/**
	 * Any code other than 0 or 1 returns null.
	 */
	public static SmartAppDeploymentSourceEnum getSourceValue(int sourceValue) {
		for (SmartAppDeploymentSourceEnum value : SmartAppDeploymentSourceEnum.values()) {
			if (value.sourceValue == sourceValue) {
				return value;
			}
		}
		return null;
	}

	public int getSourceValue() {
		return sourceValue;
	}
	
	/**
	 * "1" gives 1 unchecked, and "TENANT" gives 1. "Tenant" throws IllegalArgumentException,
	 * because valueOf needs the exact constant name.
	 */
	public static int getSourceValue(String source) {
		try {			
			return Integer.parseInt(source);		
		} catch (NumberFormatException e) {			
			return SmartAppDeploymentSourceEnum.valueOf(source).getSourceValue();		
		}
	}
}
