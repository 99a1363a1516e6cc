/*
 * Date-only field whose only property of its own is a default value kept as a string. It is copied
 * from a DateOnlyFieldStorageType in the public constructor and written into a new one in
 * buildStorageType.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.DateOnlyFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;

public class DateOnlyFieldDefinition extends FieldDefinition<DateOnlyFieldStorageType>{

    /**
     * Held as a string; no date parsing or checking happens in this class.
     */
    private String defaultValue;

    public DateOnlyFieldDefinition(DateOnlyFieldStorageType storageType) {
        super(storageType);
        setDefaultValue(storageType.getDefaultValue());
    }

    @Override
    public DateOnlyFieldStorageType buildStorageType() {
        DateOnlyFieldStorageType storageType = new DateOnlyFieldStorageType();
        storageType.setDefaultValue(getDefaultValue());
        // The base class adds its common properties before the storage type is returned.
        super.buildStorageType(storageType);
        return storageType;
    }

    protected DateOnlyFieldDefinition() {

    }

    public String getDefaultValue() {
      return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
      this.defaultValue = defaultValue;
    }

}
