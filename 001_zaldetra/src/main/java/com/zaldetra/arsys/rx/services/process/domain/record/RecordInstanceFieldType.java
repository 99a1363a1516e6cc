/*
 * Links the record-instance field type to RecordInstanceFieldDefinition for definitions and
 * RecordInstanceFieldInstance for values. The definition names this class as its field type,
 * closing the loop.
 */
package com.zaldetra.arsys.rx.services.process.domain.record;

import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.record.domain.FieldType;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;

public class RecordInstanceFieldType extends FieldType {

	public RecordInstanceFieldType() {

	}

	@Override
	public Class<? extends FieldDefinition<? extends StorageType>> getFieldDefinitionType() {
		return RecordInstanceFieldDefinition.class;
	}

	@Override
	public Class<? extends FieldInstance> getFieldInstanceType() {
		return RecordInstanceFieldInstance.class;
	}

}
