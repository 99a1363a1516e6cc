/*
 * Field instance holding a RecordInstance parsed from its string value; setValue stores the string
 * and then replaces the cached record, and the two-argument constructor routes through it.
 */
package com.zaldetra.arsys.rx.services.process.domain.record;

import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class RecordInstanceFieldInstance extends FieldInstance {

	private RecordInstance recordInstance;

	public RecordInstanceFieldInstance() {

	}

	public RecordInstanceFieldInstance(int id, String value) {
		setId(id);
		setValue(value);
	}

	@Override
	public void setValue(String value) {
		super.setValue(value);
		// The cast throws ClassCastException when the parsed result is not a RecordInstance; a
		// null result passes and leaves the record null.
		this.recordInstance = (RecordInstance) readValueFromJson();
	}

	@JsonIgnore
	public RecordInstance getRecordInstance() {
		return this.recordInstance;
	}

	@Override
	public Class<?> getFieldValueType() {
		return RecordInstance.class;
	}

	@Override
	public String toString() {
		return new StringBuilder("RecordInstanceFieldInstance [recordInstance=").append(recordInstance)
				.append(", getId()=").append(getId()).append("]").toString();
	}

}
