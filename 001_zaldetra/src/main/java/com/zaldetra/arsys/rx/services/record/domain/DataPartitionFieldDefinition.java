/*
 * A field definition whose storage is a CharacterFieldStorageType; it only supplies the concrete
 * storage type for the base class.
 */
package com.zaldetra.arsys.rx.services.record.domain;

public class DataPartitionFieldDefinition extends FieldDefinition<CharacterFieldStorageType> {

    public DataPartitionFieldDefinition(CharacterFieldStorageType storageType) {
        super(storageType);
    }

    protected DataPartitionFieldDefinition() {

    }

    /**
     * Creates a fresh storage type and copies only the common properties through the base helper,
     * so maxLength stays 254 and the character-specific settings stay unset.
     */
    @Override
    public CharacterFieldStorageType buildStorageType() {
        CharacterFieldStorageType storageType = new CharacterFieldStorageType();
        super.buildStorageType(storageType);
        return storageType;
    }
}
