/*
 * Links the object field type to its classes: ObjectFieldDefinition for definitions and
 * ObjectFieldInstance for values. ObjectFieldDefinition in turn names this class as its field
 * type.
 */
package com.zaldetra.arsys.rx.services.process.domain.record;

import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.record.domain.FieldType;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;

public class ObjectFieldType extends FieldType {

	public ObjectFieldType() {

	}

	@Override
	public Class<? extends FieldDefinition<? extends StorageType>> getFieldDefinitionType() {
		return ObjectFieldDefinition.class;
	}

	@Override
	public Class<? extends FieldInstance> getFieldInstanceType() {
		return ObjectFieldInstance.class;
	}

}
