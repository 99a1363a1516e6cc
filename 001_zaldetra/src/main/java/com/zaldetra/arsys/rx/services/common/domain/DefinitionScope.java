/*
 * Two definition scopes, each carrying a numeric code, with a lookup from code back to constant.
 */
package com.zaldetra.arsys.rx.services.common.domain;

public enum DefinitionScope {
    BUNDLE(100), PUBLIC(200);

    private final int type;

    public int getType() {
        return type;
    }

    private DefinitionScope(int type) {
        this.type = type;
    }

    /**
     * Scans the constants in order. For example, 200 gives PUBLIC, and an unknown code such as 300
     * gives null.
     */
    public static DefinitionScope getEnumValue(int val) {

        DefinitionScope types[] = DefinitionScope.values();
        if (types != null) {
            for (DefinitionScope type : types) {
                if (type.type == val) {
                    return type;
                }
            }

        } else {
            return null;
        }
        return null;
    }
}
