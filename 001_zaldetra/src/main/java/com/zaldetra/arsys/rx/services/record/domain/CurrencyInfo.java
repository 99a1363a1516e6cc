/*
 * Pairs a currency code with a precision; both are plain mutable fields with no checks.
 */
package com.zaldetra.arsys.rx.services.record.domain;

public class CurrencyInfo {
    private String currencyCode;
    private int precision;
    
    /**
     * Leaves currencyCode null and precision 0 until setters run.
     */
    public CurrencyInfo() {
        
    }
    
    public CurrencyInfo(String currencyCode, int precision) {
        this.currencyCode = currencyCode;
        this.precision = precision;
    }
    
    public String getCurrencyCode() {
        return currencyCode;
    }
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
    
    public int getPrecision() {
        return precision;
    }
    
    public void setPrecision(int precision) {
        this.precision = precision;
    }
    
    
}
