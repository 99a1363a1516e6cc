/*
 * Holds a selection field's option names and labels keyed by integer id, along with its display
 * type and default value. The public constructor takes these from a SelectionFieldStorageType, and
 * buildStorageType hands them to a new one before the base class adds its common properties.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.common.annotation.MapValueNotNull;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.SelectionFieldStorageType;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Represents a SelectionFieldDefinition
 * 
 */
public class SelectionFieldDefinition extends FieldDefinition<SelectionFieldStorageType> {

  /**
   * Validation rules require at least one entry and no null names. A definition from the protected
   * constructor starts with an empty map, so it fails the NotEmpty rule until options are set.
   */
  @MapValueNotNull
  @NotEmpty
  private Map<Integer, String> optionNamesById = new HashMap<Integer, String>();
  private String displayType;
  private String defaultValue;

    /**
     * Labels share the ids of the option names, for example names {1="Low", 2="High"} beside
     * labels {1="Low priority", 2="High priority"}.
     */
    private Map<Integer, String> optionLabelsById = new HashMap<Integer, String>();

  public SelectionFieldDefinition(SelectionFieldStorageType storageType) {
    super(storageType);
    // The setter stores the map object the storage type returns rather than building a new one, so
    // both refer to the same instance.
    setOptionNamesById(storageType.getOptionNamesById());
    setDisplayType(storageType.getDisplayType());
    setDefaultValue(storageType.getDefaultValue());
      setOptionLabelsById(storageType.getOptionLabelsById());
  }
  
  protected SelectionFieldDefinition() {
  }

  public Map<Integer, String> getOptionNamesById() {
    return optionNamesById;
  }

  public void setOptionNamesById(Map<Integer, String> optionNamesById) {
    // A null argument replaces the initial empty map with null.
    this.optionNamesById = optionNamesById;
  }
  
  public String getDisplayType() {
    return displayType;
  }

  public void setDisplayType(String displayType) {
    this.displayType = displayType;
  }
  
  public String getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

    public Map<Integer, String> getOptionLabelsById() {
        return optionLabelsById;
    }

    public void setOptionLabelsById(Map<Integer, String> optionLabelsById) {
        this.optionLabelsById = optionLabelsById;
    }

    @Override
  public SelectionFieldStorageType buildStorageType() {
    SelectionFieldStorageType storageType = new SelectionFieldStorageType();
    storageType.setDisplayType(getDisplayType());
    // Both maps are passed straight from the getters, so the new storage type receives this
    // definition's map objects.
    storageType.setOptionNamesById(getOptionNamesById());
      storageType.setOptionLabelsById(getOptionLabelsById());
    storageType.setDefaultValue(getDefaultValue());
    super.buildStorageType(storageType);
    return storageType;
  }

}
