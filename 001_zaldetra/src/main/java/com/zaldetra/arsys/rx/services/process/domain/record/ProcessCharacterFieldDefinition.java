/*
 * Character field definition whose maximum length round-trips through a CharacterFieldStorageType:
 * built from one, it copies the length, and asked for one, it writes the length back.
 */
package com.zaldetra.arsys.rx.services.process.domain.record;

import com.zaldetra.arsys.rx.services.record.domain.CharacterFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;

public class ProcessCharacterFieldDefinition extends FieldDefinition<CharacterFieldStorageType> {

	/**
	 * 254 applies only through the no-arg constructor; the other constructor overwrites it.
	 */
	private int maxLength = 254;

	public ProcessCharacterFieldDefinition(CharacterFieldStorageType storageType) {
		super(storageType);
		setMaxLength(storageType.getMaxLength());
	}

	protected ProcessCharacterFieldDefinition() {

	}

	@Override
	public CharacterFieldStorageType buildStorageType() {
		CharacterFieldStorageType storageType = new CharacterFieldStorageType();
		super.buildStorageType(storageType);
		// Set after the inherited fill-in, so this definition's length wins; for example, a
		// definition built from length 100 yields length 100.
		storageType.setMaxLength(getMaxLength());
		return storageType;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

}
