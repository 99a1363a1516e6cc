/*
 * Pairs each status with an int code and converts from either a code or a name.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

/**
 * This enum is used to indicate status of Smart App Config Record
 */
public enum SmartAppConfigStatusEnum {
	Active(0), 
	Inactive(1),
	Deployed(2),
	Undeployed(3),
	Obsolete(4),
	InProgress(5);

	private int statusValue;

	private SmartAppConfigStatusEnum(int statusValue) {
		this.statusValue = statusValue;
	}

	/**
	 * Unmatched codes, such as 9, return null.
	 */
	public static SmartAppConfigStatusEnum getStatusValue(int statusValue) {
		for (SmartAppConfigStatusEnum value : SmartAppConfigStatusEnum.values()) {
			if (value.statusValue == statusValue) {
				return value;
			}
		}
		return null;
	}

	public int getStatusValue() {
		return statusValue;
	}

	/**
	 * Numeric text is returned as parsed without a range check ("9" gives 9). Otherwise the text
	 * must be an exact constant name: "Deployed" gives 2, "deployed" throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	public static int getStatusValue(String status) {
		try {			
			return Integer.parseInt(status);		
		} catch (NumberFormatException e) {			
			return SmartAppConfigStatusEnum.valueOf(status).getStatusValue();		
		}
	}
}
