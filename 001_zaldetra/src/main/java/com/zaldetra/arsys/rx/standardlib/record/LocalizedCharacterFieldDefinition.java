/*
 * Extends the character definition with a default value per locale and builds a
 * LocalizedCharacterFieldStorageType instead of a plain character one. The parent constructor
 * copies the shared character properties, and this constructor then adds the locale map.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.LocalizedCharacterFieldStorageType;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Map;

/**
 * Represents an LocalizedCharacterFieldDefinition
 * 
 */
public class LocalizedCharacterFieldDefinition extends CharacterFieldDefinition {

  private Map<String, String> defaultValueByLocale;
  @JsonIgnore
  private String namedListDefinition;
  @JsonIgnore
  private String defaultValue;

  public LocalizedCharacterFieldDefinition(LocalizedCharacterFieldStorageType storageType) {
    super(storageType);
    // Runs after the parent constructor has copied the character properties from the same storage
    // object.
    setDefaultValueByLocale(storageType.getDefaultValueByLocale());
  }

  protected LocalizedCharacterFieldDefinition() {
  }

  @Override
  public LocalizedCharacterFieldStorageType buildStorageType() {
    LocalizedCharacterFieldStorageType storageType = new LocalizedCharacterFieldStorageType();
    storageType.setMaxLength(getMaxLength());
    // The locale map stands in for the single default value, which this method does not pass to
    // the storage type.
    storageType.setDefaultValueByLocale(getDefaultValueByLocale());
    storageType.setSearchDefinition(getSearchDefinition());
    storageType.setNamedListDefinition(getNamedListDefinition());
    storageType.setShouldPersistEncrypted(getShouldPersistEncrypted());
    // The base class adds its common properties after the localized-specific ones.
    super.buildStorageType(storageType);
    return storageType;
  }

  public Map<String, String> getDefaultValueByLocale() {
    return defaultValueByLocale;
  }

  public void setDefaultValueByLocale(Map<String, String> defaultValueByLocale) {
    this.defaultValueByLocale = defaultValueByLocale;
  }

}
