/*
 * Holds a decimal field's minimum, maximum, precision and default value. The public constructor
 * copies these from a DecimalFieldStorageType, and buildStorageType writes them into a new one
 * before the base class adds its common properties.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.DecimalFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;

import java.math.BigDecimal;

/**
 * Represents a DecimalFieldDefinition
 * 
 */
public class DecimalFieldDefinition extends FieldDefinition<DecimalFieldStorageType> {

  /**
   * These initial values (the storage type's limit constants and a precision of 2) apply only to
   * the protected constructor; the storage-type constructor replaces all of them.
   */
  private BigDecimal minValue = DecimalFieldStorageType.MIN_VALUE;
  private BigDecimal maxValue = DecimalFieldStorageType.MAX_VALUE;
  private int precision = 2;
  /**
   * Has no initializer, so it is null when the definition comes from the protected constructor.
   */
  private BigDecimal defaultValue;

  public DecimalFieldDefinition(DecimalFieldStorageType storageType) {
    super(storageType);
    // Assigns the fields directly rather than through the setters, so overriding a setter in a
    // subclass does not affect this copy.
    minValue = storageType.getMinValue();
    maxValue = storageType.getMaxValue();
    precision = storageType.getPrecision();
    defaultValue = storageType.getDefaultValue();
  }

  protected DecimalFieldDefinition() { }

  public BigDecimal getMinValue() {
    return minValue;
  }

  public void setMinValue(BigDecimal minValue) {
    this.minValue = minValue;
  }

  public BigDecimal getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(BigDecimal maxValue) {
    this.maxValue = maxValue;
  }

  public int getPrecision() {
    return precision;
  }

  public void setPrecision(int precision) {
    this.precision = precision;
  }

  public BigDecimal getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(BigDecimal defaultValue) {
    this.defaultValue = defaultValue;
  }

  @Override
  public DecimalFieldStorageType buildStorageType() {
    DecimalFieldStorageType storageType = new DecimalFieldStorageType();
    storageType.setMinValue(getMinValue());
    storageType.setMaxValue(getMaxValue());
    storageType.setPrecision(getPrecision());
    // The values are set in the order min, max, precision and default; no range check happens
    // here.
    storageType.setDefaultValue(getDefaultValue());
    super.buildStorageType(storageType);
    return storageType;
  }

}
