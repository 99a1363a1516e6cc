/*
 * Storage settings for a character field: maximum length, default value, search definition, named
 * list, encryption flag and an association GUID. Values are plain fields with no validation, and
 * maxLength starts at DEFAULT_MAX_LENGTH.
 */
package com.zaldetra.arsys.rx.services.record.domain;

public class CharacterFieldStorageType extends StorageType {
    /**
     * Starting value of maxLength for every new instance.
     */
    public final static int DEFAULT_MAX_LENGTH = 254;
    /**
     * Value 0, named here as the unlimited-length marker; nothing in this class reads it.
     */
    public final static int ULIMITED_LENGTH = 0;
    /**
     * Stays 254 unless setMaxLength is called, for example on storage types built by
     * DataPartitionFieldDefinition.
     */
    private int maxLength = DEFAULT_MAX_LENGTH;
    private String defaultValue;
    /**
     * Unlike AttachmentFieldStorageType, there is no searchable shortcut; callers work with this
     * SearchDefinition directly.
     */
    private SearchDefinition searchDefinition;
    private String namedListDefinition;
    /**
     * Getter is named getShouldPersistEncrypted rather than is..., which matters to tools that
     * look up bean properties by name.
     */
    private boolean shouldPersistEncrypted;
    private String associationGuid;

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setSearchDefinition(SearchDefinition searchDefinition) {
        this.searchDefinition = searchDefinition;
    }

    public SearchDefinition getSearchDefinition() {
        return searchDefinition;
    }

    public String getNamedListDefinition() {
        return namedListDefinition;
    }

    public void setNamedListDefinition(String namedListDefinition) {
        this.namedListDefinition = namedListDefinition;
    }

    public boolean getShouldPersistEncrypted() {
        return shouldPersistEncrypted;
    }

    public void setShouldPersistEncrypted(boolean shouldPersistEncrypted) {
        this.shouldPersistEncrypted = shouldPersistEncrypted;
    }

    public String getAssociationGuid() {
        return associationGuid;
    }

    public void setAssociationGuid(String displayAssociatedFieldId) {
        this.associationGuid = displayAssociatedFieldId;
    }

}
