package com.zaldetra.arsys.rx.services.record.domain;

import java.math.BigDecimal;

public class DecimalFieldStorageType extends StorageType {
    public final static BigDecimal MIN_VALUE = new BigDecimal("-99999999.99");
    public final static BigDecimal MAX_VALUE = new BigDecimal("99999999.99");
    private BigDecimal defaultValue;
    private BigDecimal minValue;
    private BigDecimal maxValue;
    private int precision;

    public BigDecimal getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(BigDecimal defaultValue) {
        this.defaultValue = defaultValue;
    }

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

}
