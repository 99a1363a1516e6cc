package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.bundle.Registerable;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * The value of one field of a {@link RecordInstance}.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType", defaultImpl = FieldInstance.class)
public class FieldInstance implements Registerable {

	private int id;

	private String value;

	public FieldInstance() {
	}

	public FieldInstance(int id, String value) {
		this.id = id;
		this.value = value;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@JsonIgnore
	public Class<?> getFieldValueType() {
		return String.class;
	}

	protected Object readValueFromJson() {
		if (value == null) {
			return null;
		}
		try {
			return new ObjectMapper().readValue(value, getFieldValueType());
		} catch (IOException e) {
			throw new RxException(e);
		}
	}

}
