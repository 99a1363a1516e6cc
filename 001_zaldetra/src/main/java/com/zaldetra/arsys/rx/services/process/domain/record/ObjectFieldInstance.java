/*
 * Field instance that keeps a parsed object beside its string value; the no-arg constructor leaves
 * object null until setValue runs.
 */
package com.zaldetra.arsys.rx.services.process.domain.record;

import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class ObjectFieldInstance extends FieldInstance {

	private Object object;

	public ObjectFieldInstance() {

	}

	public ObjectFieldInstance(int id, String value) {
		setId(id);
		setValue(value);
	}

	@Override
	public void setValue(String value) {
		super.setValue(value);
		// Re-parsed on every set so getObject reflects the latest string rather than an earlier
		// one.
		this.object = readValueFromJson();
	}

	@JsonIgnore
	public Object getObject() {
		return this.object;
	}

	@Override
	@JsonIgnore
	public Class<?> getFieldValueType() {
		return Object.class;
	}

	@Override
	public String toString() {
		return new StringBuilder("ObjectFieldInstance [object=").append(object).append("]").toString();
	}

}
