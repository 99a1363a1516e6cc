package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

/**
 * The schema of a {@link RecordInstance}: its fields and security labels.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public abstract class RecordDefinition extends Definition {

	private List<FieldDefinition<? extends StorageType>> fieldDefinitions;
	private List<SecurityLabel> securityLabels;

	public List<FieldDefinition<? extends StorageType>> getFieldDefinitions() {
		return fieldDefinitions;
	}

	public void setFieldDefinitions(List<FieldDefinition<? extends StorageType>> fieldDefinitions) {
		this.fieldDefinitions = fieldDefinitions;
	}

	public List<SecurityLabel> getSecurityLabels() {
		return securityLabels;
	}

	public void setSecurityLabels(List<SecurityLabel> securityLabels) {
		this.securityLabels = securityLabels;
	}

}
