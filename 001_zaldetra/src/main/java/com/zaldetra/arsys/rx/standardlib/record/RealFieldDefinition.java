package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.RealFieldStorageType;

/**
 * Represents a RealFieldDefinition
 * 
 */
public class RealFieldDefinition extends FieldDefinition<RealFieldStorageType> {

  private double minValue;
  private double maxValue;
  private int precision;
  private double defaultValue;

  public RealFieldDefinition(RealFieldStorageType storageType) {
    super(storageType);
    minValue = storageType.getMinValue();
    maxValue = storageType.getMaxValue();
    precision = storageType.getPrecision();
    defaultValue = storageType.getDefaultValue();
  }

  protected RealFieldDefinition() { }

  public double getMinValue() {
    return minValue;
  }

  public void setMinValue(double minValue) {
    this.minValue = minValue;
  }

  public double getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(double maxValue) {
    this.maxValue = maxValue;
  }

  public int getPrecision() {
    return precision;
  }

  public void setPrecision(int precision) {
    this.precision = precision;
  }

  public double getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(double defaultValue) {
    this.defaultValue = defaultValue;
  }

  @Override
  public RealFieldStorageType buildStorageType() {
    RealFieldStorageType storageType = new RealFieldStorageType();
    storageType.setMinValue(getMinValue());
    storageType.setMaxValue(getMaxValue());
    storageType.setPrecision(getPrecision());
    storageType.setDefaultValue(getDefaultValue());
    super.buildStorageType(storageType);
    return storageType;
  }

}
