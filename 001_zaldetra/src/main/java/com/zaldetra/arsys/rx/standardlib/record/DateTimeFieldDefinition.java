/*
 * Date-time field whose only property of its own is a string default value. It is copied from a
 * DateTimeFieldStorageType in the public constructor and written into a new one by
 * buildStorageType, with the base class adding its common properties.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.DateTimeFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;

/**
 * Represents a DateTimeFieldDefinition
 *
 */
public class DateTimeFieldDefinition extends FieldDefinition<DateTimeFieldStorageType>{

    public DateTimeFieldDefinition(DateTimeFieldStorageType storageType) {
        super(storageType);
        setDefaultValue(storageType.getDefaultValue());
    }

    protected DateTimeFieldDefinition() {
    }

    @Override
    public DateTimeFieldStorageType buildStorageType() {
        DateTimeFieldStorageType storageType = new DateTimeFieldStorageType();
        storageType.setDefaultValue(getDefaultValue());
        super.buildStorageType(storageType);
        return storageType;
    }

    /**
     * Declared after the constructors but has no initializer, so the value set in the constructor
     * is kept.
     */
    private String defaultValue;

  public String getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

}
