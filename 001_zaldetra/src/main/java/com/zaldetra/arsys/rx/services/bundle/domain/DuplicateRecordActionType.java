/*
 * Gives each way of handling a duplicate record a fixed int code and maps codes back to constants.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

public enum DuplicateRecordActionType {
	THROW_ERROR(0),
	CREATE_NEW_RECORD(1),
	REPLACE(2),
	MERGE(3);

	private int actionTypeValue;

	private DuplicateRecordActionType(int actionTypeValue) {
		this.actionTypeValue = actionTypeValue;
	}

	/**
	 * Scans the constants in order; a code with no match, such as 4, returns null.
	 */
	public static DuplicateRecordActionType getStatusValue(int actionTypeValue) {
		for (DuplicateRecordActionType value : DuplicateRecordActionType.values()) {
			if (value.actionTypeValue == actionTypeValue) {
				return value;
			}
		}
		return null;
	}

	public int getActionTypeValue() {
		return actionTypeValue;
	}
	
}
