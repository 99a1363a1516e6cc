package com.zaldetra.rx.test.framework.util;

/**
 * One flow element of a process definition.
 */
public class ProcessElement {

    private final String guid;

    private final String name;

    private final String resourceType;

    public ProcessElement(String guid, String name, String resourceType) {
        this.guid = guid;
        this.name = name;
        this.resourceType = resourceType;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getResourceType() {
        return resourceType;
    }
}
