package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.IntegerFieldStorageType;

/**
 * Represents an IntegerFieldDefinition
 * 
 */
public class IntegerFieldDefinition extends FieldDefinition<IntegerFieldStorageType> {

  private int minValue;
  private int maxValue;
  private int defaultValue;

  public IntegerFieldDefinition(IntegerFieldStorageType storageType) {
    super(storageType);
    minValue = storageType.getMinValue();
    maxValue = storageType.getMaxValue();
    defaultValue = storageType.getDefaultValue();
  }

  protected IntegerFieldDefinition() { }

  public int getMinValue() {
    return minValue;
  }

  public void setMinValue(int minValue) {
    this.minValue = minValue;
  }

  public int getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(int maxValue) {
    this.maxValue = maxValue;
  }

  public int getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(int defaultValue) {
    this.defaultValue = defaultValue;
  }

  @Override
  public IntegerFieldStorageType buildStorageType() {
    IntegerFieldStorageType storageType = new IntegerFieldStorageType();
    storageType.setMinValue(getMinValue());
    storageType.setMaxValue(getMaxValue());
    storageType.setDefaultValue(getDefaultValue());
    super.buildStorageType(storageType);
    return storageType;
  }

}
