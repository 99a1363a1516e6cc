/*
 * Units for business-time amounts, each with an int code from 1 to 4, able to convert an amount to
 * seconds. Lookups by code or by name return null instead of throwing.
 */
package com.zaldetra.arsys.rx.services.businesstime.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum BusinessTimeAmountUnit {
    SECS(1),
    MINS(2),
    HOURS(3),
    DAYS(4);
    
    private int value;
    
    /**
     * Filled once by the static block below with keys 1 to 4.
     */
    private static final Map<Integer, BusinessTimeAmountUnit> LOOKUP = new HashMap<Integer, BusinessTimeAmountUnit>();
    
    static {
        for (BusinessTimeAmountUnit businessTimeAmountUnits : EnumSet.allOf(BusinessTimeAmountUnit.class)) {
                LOOKUP.put(businessTimeAmountUnits.getUnit(), businessTimeAmountUnits);
        }
    }
    
    private BusinessTimeAmountUnit(int value) {
        this.value = value;
    }
    
    public int getUnit() {
        return this.value;
    }
    
    /**
     * Multiplying by 1L first keeps the arithmetic in long: HOURS.getSeconds(2) gives 7200, and
     * DAYS.getSeconds(1) gives 86400. The default branch throws for any constant that has no case.
     */
    public long getSeconds(final long timeAmount) {
        long seconds = -1L;
        switch (this) {
            case SECS: {
                seconds = 1L * timeAmount;
                break;
            }
            case MINS: {
                seconds = 1L * timeAmount * 60;
                break;
            }
            case HOURS: {
                seconds = 1L * timeAmount * 60 * 60;
                break;
            }
            case DAYS: {
                seconds = 1L * timeAmount * 60 * 60 * 24;
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
        
        return seconds;
    }
        
    /**
     * Codes outside 1 to 4, such as 0, return null.
     */
    public static BusinessTimeAmountUnit getEnum(int value) {
        return LOOKUP.get(value);
    }
    
    /**
     * Matches exact constant names only; "HOURS" works, but "hours" or null returns null because
     * the exception is caught.
     */
    public static BusinessTimeAmountUnit getEnum(String value) {
        try {
            return BusinessTimeAmountUnit.valueOf(value);
        }
        catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Gives the same result as getEnum(int), by a linear scan instead of the map.
     */
    public static BusinessTimeAmountUnit valueOf(int value) {
        for (BusinessTimeAmountUnit item : EnumSet.allOf(BusinessTimeAmountUnit.class)) {
            if (value == item.getUnit()) {
                return item;
            }
        }
        
        return null;
    }
}
