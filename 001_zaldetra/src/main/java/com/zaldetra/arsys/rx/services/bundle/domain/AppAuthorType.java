/*
 * Enumerates application author types, each with a fixed integer code, and maps codes back to
 * constants.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AppAuthorType
{
    BMC(1), Partner(2), Custom(3);

    private int val;

    /**
     * Filled once in the static block from every constant.
     */
    private static final Map<Integer, AppAuthorType> LOOKUP = new HashMap<Integer, AppAuthorType>();

    static
    {
        for (AppAuthorType s : EnumSet.allOf(AppAuthorType.class))
        {
            LOOKUP.put(s.getVal(), s);
        }
    }

    private AppAuthorType(int val)
    {
        this.val = val;
    }

    /**
     * Returns the matching constant, for example 2 gives Partner. A code with no constant, such as
     * 4, returns null.
     */
    public static AppAuthorType getEnum(int i)
    {
        return LOOKUP.get(i);
    }

    public int getVal()
    {
        return val;
    }
}
