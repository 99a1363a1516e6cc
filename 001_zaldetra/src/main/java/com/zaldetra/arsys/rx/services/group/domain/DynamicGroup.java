/*
 * Group subtype whose only addition is a category equal to its own class name.
 */
package com.zaldetra.arsys.rx.services.group.domain;

public class DynamicGroup extends Group {
    private final String groupCategory = DynamicGroup.class.getName();

    public String getGroupCategory() {
        return groupCategory;
    }
}
