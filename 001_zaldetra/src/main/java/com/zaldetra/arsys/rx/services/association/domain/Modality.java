/*
 * Two modalities, each with an integer code: REQUIRED is 1 and OPTIONAL is 0.
 */
package com.zaldetra.arsys.rx.services.association.domain;

public enum Modality {

    REQUIRED (1),
    OPTIONAL (0);

    private final int type;

    Modality(int type) {
        this.type = type;
    }

    /**
     * Scans the constants for a matching code: getEnumValue(0) gives OPTIONAL, while an unknown
     * code such as 2 gives null.
     */
    public static Modality getEnumValue(int val)
    {
        Modality[] types = values();
        if(types!= null) {

            for(Modality type : types)
            {
                if(type.type == val)
                {
                    return type;
                }
            }

        }
        else
            return null;

        return null;
    }

    public int getType() {
        return type;
    }
}
