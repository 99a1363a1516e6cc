package com.zaldetra.arsys.rx.services.record.domain;

/**
 * How a record definition inherits: the record definition it extends.
 */
public class InheritanceDescriptor {

	private String parentRecordDefinitionName;

	public String getParentRecordDefinitionName() {
		return parentRecordDefinitionName;
	}

	public void setParentRecordDefinitionName(String parentRecordDefinitionName) {
		this.parentRecordDefinitionName = parentRecordDefinitionName;
	}
}
