/*
 * Holds a character field's settings: maximum length, default value, search definition, named
 * list, encrypted-persistence flag and association GUID. The public constructor copies all six
 * from a CharacterFieldStorageType, and buildStorageType writes them into a new one before the
 * base class adds its common properties. LocalizedCharacterFieldDefinition extends this class and
 * overrides buildStorageType.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.CharacterFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.SearchDefinition;

/**
 * Represents a CharacterFieldDefinition
 * 
 */
public class CharacterFieldDefinition extends FieldDefinition<CharacterFieldStorageType> {

  /**
   * The 254 default applies only after the protected constructor; the storage-type constructor
   * overwrites it.
   */
  private int maxLength = 254;
  
  private String defaultValue;
  
  private SearchDefinition searchDefinition;

  private String namedListDefinition;

  /**
   * Defaults to false, so fields built through the protected constructor are not marked for
   * encrypted persistence.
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

  /**
   * A property added here must also be added to buildStorageType, or it is lost when a definition
   * is turned back into storage.
   */
  public CharacterFieldDefinition(CharacterFieldStorageType storageType) {
    super(storageType);
    setMaxLength(storageType.getMaxLength());
    setDefaultValue(storageType.getDefaultValue());
    setSearchDefinition(storageType.getSearchDefinition());
    setNamedListDefinition(storageType.getNamedListDefinition());
    setShouldPersistEncrypted(storageType.getShouldPersistEncrypted());
    setAssociationGuid(storageType.getAssociationGuid());
  }
  
  protected CharacterFieldDefinition() {
  }

  @Override
  public CharacterFieldStorageType buildStorageType() {
    CharacterFieldStorageType storageType = new CharacterFieldStorageType();
    storageType.setMaxLength(getMaxLength());
    storageType.setDefaultValue(getDefaultValue());
    storageType.setSearchDefinition(getSearchDefinition());
    storageType.setNamedListDefinition(getNamedListDefinition());
    storageType.setShouldPersistEncrypted(getShouldPersistEncrypted());
    storageType.setAssociationGuid(getAssociationGuid());

    // The base class fills its own properties into the same instance after the character-specific
    // ones.
    super.buildStorageType(storageType);
    return storageType;
  }

  public void setSearchDefinition(SearchDefinition searchDefinition) {
    this.searchDefinition = searchDefinition;
  }

  public SearchDefinition getSearchDefinition() {
    return this.searchDefinition;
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

  public void setAssociationGuid(String associationGuid) {
    this.associationGuid = associationGuid;
  }

}
