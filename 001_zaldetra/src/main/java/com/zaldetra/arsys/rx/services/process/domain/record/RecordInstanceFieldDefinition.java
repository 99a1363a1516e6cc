/*
 * Defines a record field whose value is a record instance, stored as character data. Two custom
 * properties travel as a two-element JSON string array: the expected record definition name and a
 * sample-data flag. isValidFieldInstance uses them to accept or reject a
 * RecordInstanceFieldInstance.
 */
package com.zaldetra.arsys.rx.services.process.domain.record;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.record.domain.CharacterFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class RecordInstanceFieldDefinition extends FieldDefinition<CharacterFieldStorageType> {

	private String recordDefinitionName;

	private boolean useSampleData;

	private final int maxLength = 0;

	protected RecordInstanceFieldDefinition() {
		this.fieldTypeName = RecordInstanceFieldType.class.getName();
	}

	public RecordInstanceFieldDefinition(CharacterFieldStorageType storageType) {
		super(storageType);
		this.fieldTypeName = RecordInstanceFieldType.class.getName();
	}

	public String getRecordDefinitionName() {
		return recordDefinitionName;
	}

	public void setRecordDefinitionName(String recordDefinitionName) {
		this.recordDefinitionName = recordDefinitionName;
	}

	public boolean isUseSampleData() {
		return useSampleData;
	}

	public void setUseSampleData(boolean useSampleData) {
		this.useSampleData = useSampleData;
	}

	@Override
	public String getCustomPropertiesAsString() {
		// The order is fixed, name first and flag second; for example, "Orders" and true give
		// ["Orders","true"], and setCustomPropertiesFromString reads the same positions.
		String[] customProperties = { recordDefinitionName, Boolean.toString(useSampleData) };
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			return objectMapper.writeValueAsString(customProperties);
		} catch (IOException e) {
			throw new RxException(e);
		}
	}

	@Override
	public void setCustomPropertiesFromString(String properties) {
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			// Missing trailing entries leave fields unchanged, so ["Orders"] sets only the name.
			// The flag becomes true only for a case-insensitive "true".
			String[] customProperties = objectMapper.readValue(properties,
					TypeFactory.defaultInstance().constructArrayType(String.class));
			if (customProperties.length > 0) {
				this.recordDefinitionName = customProperties[0];
			}
			if (customProperties.length > 1) {
				this.useSampleData = Boolean.parseBoolean(customProperties[1]);
			}
		} catch (IOException e) {
			// JSON errors surface as the unchecked RxException.
			throw new RxException(e);
		}
	}

	/**
	 * Ignores its argument, so fieldTypeName keeps the RecordInstanceFieldType name set by the
	 * constructors.
	 */
	@Override
	public void setFieldTypeName(String fieldTypeName) {

	}

	@Override
	public CharacterFieldStorageType buildStorageType() {
		CharacterFieldStorageType storageType = new CharacterFieldStorageType();
		storageType.setMaxLength(0);
		super.buildStorageType(storageType);
		return storageType;
	}

	@Override
	public boolean isValidFieldInstance(@SuppressWarnings("rawtypes") FieldInstance fieldInstance) {
		// Also returns false for null, since instanceof fails on null.
		if (!(fieldInstance instanceof RecordInstanceFieldInstance)) {
			return false;
		}
		RecordInstance recordInstance = ((RecordInstanceFieldInstance) fieldInstance).getRecordInstance();
		if (recordInstance == null) {
			// An instance that carries no record counts as valid.
			return true;
		}
		String id = recordInstance.getId();
		String recordDefinitionNameLocal = recordInstance.getRecordDefinitionName();
		if (StringUtils.isEmpty(recordDefinitionNameLocal) || StringUtils.isEmpty(id)) {
			return false;
		}
		// With sample data the name check is skipped; otherwise the names must match exactly. For
		// example, a configured "Orders" rejects a record of "Invoices", and a null configured
		// name rejects every record.
		if (!useSampleData && !recordDefinitionNameLocal.equals(this.recordDefinitionName)) {
			return false;
		}
		return true;
	}

}
