package com.zaldetra.arsys.rx.services.common.domain;

/**
 * Enum representing the permission type of the MDRUser.
 * Use {@link #getEnum(int)} then {@link #getTypeValue()}
 * to get a corresponding enum or value.
 */
public enum PermissionObjectType {
	GROUP(1),
	ROLE(2),
	USER(3);
	
	private final int val;
	
	private PermissionObjectType(int val) {
		this.val = val;
	}
	
	public static PermissionObjectType getEnum(int value) {
		for (PermissionObjectType levEnum : PermissionObjectType.values()) {
			if (levEnum.val == value) {
				return levEnum;
			}
		}
		
		return null;
	}
	
	public int getTypeValue() {
		return val;
	}
	
	public static PermissionObjectType valueOf(int value) {
		return getEnum(value);
	}
}
