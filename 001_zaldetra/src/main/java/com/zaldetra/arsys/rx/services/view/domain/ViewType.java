/*
 * Names the two view kinds by the exact strings that ViewDefinition stores as its type.
 */
package com.zaldetra.arsys.rx.services.view.domain;

public enum ViewType {

    REGULAR("REGULAR"), SHELL("SHELL");

    private final String type;

    ViewType(String type) {
        this.type = type;
    }

    /**
     * Matching is case-sensitive: "shell" or null return null.
     */
    public static ViewType getEnum(String type) {
        for(ViewType levEnum: values())
            if(levEnum.type.equals(type)) return levEnum;
        return null;
    }

    public String getTypeValue() {
        return type;
    }

}
