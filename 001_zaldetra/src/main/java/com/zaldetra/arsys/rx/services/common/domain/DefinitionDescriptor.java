package com.zaldetra.arsys.rx.services.common.domain;

/**
 * Descriptor of a definition: its name and GUID.
 */
public class DefinitionDescriptor {

    private String name;
    private String guid;

    public DefinitionDescriptor(String name, String guid) {
        this.name = name;
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public String getGuid() {
        return guid;
    }
}
