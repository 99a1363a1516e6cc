/*
 * Enumerates definition kinds with integer codes 0 to 8 and maps a code back to its constant.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

public enum DefinitionType
{
    RECORD(0), VIEW(1), NAMED_LIST(2), ASSOCIATION(3), RULE(4), PROCESS(5), LOCALIZED_STRING(6), CONFIGURATION_DATA(7),
    RECORD_DATA(8);

    private int definitionTypeValue;

    private DefinitionType(int typeValue)
    {
        definitionTypeValue = typeValue;
    }

    /**
     * Scans values() in order. For example, 4 returns RULE, while 9 or -1 matches nothing and
     * returns null.
     */
    public static DefinitionType getDefinitionTypeValue(int typeValue)
    {
        for (DefinitionType attr : values())
        {
            if (attr.definitionTypeValue == typeValue)
            {
                return attr;
            }
        }
        return null;
    }

    public int getDefinitionTypeValue()
    {
        return definitionTypeValue;
    }
}
