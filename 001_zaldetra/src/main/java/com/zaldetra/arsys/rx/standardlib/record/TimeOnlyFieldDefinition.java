/*
 * Time-only field whose only property of its own is a string default value. It is copied from a
 * TimeOnlyFieldStorageType in the public constructor and written into a new one by
 * buildStorageType, with the base class adding its common properties.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.TimeOnlyFieldStorageType;

public class TimeOnlyFieldDefinition extends FieldDefinition<TimeOnlyFieldStorageType>{

    public TimeOnlyFieldDefinition(TimeOnlyFieldStorageType storageType) {
        super(storageType);
        // Works even though the field is declared below, because it has no initializer to
        // overwrite the value.
        setDefaultValue(storageType.getDefaultValue());
    }

    protected TimeOnlyFieldDefinition() {
    }

    @Override
    public TimeOnlyFieldStorageType buildStorageType() {
        TimeOnlyFieldStorageType storageType = new TimeOnlyFieldStorageType();
        storageType.setDefaultValue(getDefaultValue());
        // The base class fills its properties into the same instance before it is returned.
        super.buildStorageType(storageType);
        return storageType;
    }

    private String defaultValue;

  public String getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

}
