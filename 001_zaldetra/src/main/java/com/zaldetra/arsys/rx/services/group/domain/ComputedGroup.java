/*
 * Group subtype that adds a free-form specification string and reports its own fully qualified
 * class name as its category.
 */
package com.zaldetra.arsys.rx.services.group.domain;

public class ComputedGroup extends Group {
    private final String groupCategory = ComputedGroup.class.getName();
    private String specification;

    public String getGroupCategory() {
        return groupCategory;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String queryContent) {
        this.specification = queryContent;
    }
}
