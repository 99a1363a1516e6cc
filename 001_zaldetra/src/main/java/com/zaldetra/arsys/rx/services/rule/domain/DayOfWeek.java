package com.zaldetra.arsys.rx.services.rule.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Represent days of week (from 0 to 6).
 */
public enum DayOfWeek
{

    /**
     * SUNDAY day value
     */
    SUNDAY(0),

    /**
     * MONDAY day value
     */
    MONDAY(1),
    /**
     * TUESDAY day value
     */
    TUESDAY(2),
    /**
     * WEDNESDAY day value
     */
    WEDNESDAY(3),
    /**
     * THURSDAY day value
     */
    THURSDAY(4),
    /**
     * FRIDAY day value
     */
    FRIDAY(5),
    /**
     * SATURDAY day value
     */
    SATURDAY(6);

    private final int index;
    private static final Map<Integer, DayOfWeek> LOOK_UP = new HashMap<Integer, DayOfWeek>();

    static {
        for (final DayOfWeek currentDayOfWeek : EnumSet.allOf(DayOfWeek.class)) {
            LOOK_UP.put(currentDayOfWeek.value(), currentDayOfWeek);
        }
    }

    private DayOfWeek(final int index)
    {
        this.index = index;
    }

    /**
     * Retrieves enum constant value.
     * 
     * @return value in this enum constant.
     */
    public int value()
    {
        return this.index;
    }

    /**
     * Retrieves enum instance from provided numerical value.
     * 
     * @param value
     *            numeric value
     * @return {@link DayOfWeek} instance
     */
    public static DayOfWeek valueOf(final int value)
    {
        return LOOK_UP.get(value);
    }
}
