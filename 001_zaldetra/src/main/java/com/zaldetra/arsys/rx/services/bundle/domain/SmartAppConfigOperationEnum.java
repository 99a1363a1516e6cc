package com.zaldetra.arsys.rx.services.bundle.domain;

/**
 * This enum is used to indicate operations that are executed on a Smart App Config Record
 * Smart App operations include create, update and delete
 */
public enum SmartAppConfigOperationEnum {
	CREATE(0), 
	UPDATE(1), 
	DELETE(2);
	private int operation;

	private SmartAppConfigOperationEnum(int operation) {
		this.operation = operation;
	}

	public static SmartAppConfigOperationEnum getOperation(int operation) {
		for (SmartAppConfigOperationEnum value : SmartAppConfigOperationEnum.values()) {
			if (value.operation == operation) {
				return value;
			}
		}
		return null;
	}

	public int getOperation() {
		return operation;
	}
	
	public static int getOperation(String operation) {
		try {			
			return Integer.parseInt(operation);		
		} catch (NumberFormatException e) {			
			return SmartAppConfigOperationEnum.valueOf(operation).getOperation();		
		}
	}
}
