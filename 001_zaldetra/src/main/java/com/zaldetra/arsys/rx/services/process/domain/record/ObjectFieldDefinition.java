/*
 * Defines a record field holding an arbitrary object in character storage. Both constructors tie
 * it to ObjectFieldType by name, and buildStorageType produces a character storage type with
 * length 0.
 */
package com.zaldetra.arsys.rx.services.process.domain.record;

import com.zaldetra.arsys.rx.services.record.domain.CharacterFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;

public class ObjectFieldDefinition extends FieldDefinition<CharacterFieldStorageType> {

	private final int maxLength = 0;

	protected ObjectFieldDefinition() {
		this.fieldTypeName = ObjectFieldType.class.getName();
	}

	public ObjectFieldDefinition(CharacterFieldStorageType storageType) {
		super(storageType);
		this.fieldTypeName = ObjectFieldType.class.getName();

	}

	@Override
	public CharacterFieldStorageType buildStorageType() {
		CharacterFieldStorageType storageType = new CharacterFieldStorageType();
		// 0 is set before the inherited fill-in, so anything super.buildStorageType writes to the
		// same storage type is applied afterwards.
		storageType.setMaxLength(0);
		super.buildStorageType(storageType);
		return storageType;
	}

}
