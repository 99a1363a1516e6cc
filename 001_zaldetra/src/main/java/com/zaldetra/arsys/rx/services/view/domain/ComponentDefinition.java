/*
 * Abstract base for the components placed in a view, holding a guid, a type string, a
 * name-to-value property map and a permission list, all null until set.
 */
package com.zaldetra.arsys.rx.services.view.domain;

import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;
import java.util.Map;

/**
 * Jackson writes the concrete class name into a resourceType property and uses it when reading to
 * pick the subclass, so renaming or moving a subclass breaks JSON written earlier; scope is
 * dropped in both directions.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
@JsonIgnoreProperties({ "scope" })
public abstract class ComponentDefinition extends Definition {

    private String guid;
    private String type;
    private Map<String, String> propertiesByName;
    private List<ComponentDefinitionPermission> permissions;

    protected ComponentDefinition() {
        // Only subclasses may be instantiated.
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getPropertiesByName() {
        return propertiesByName;
    }

    public void setPropertiesByName(Map<String, String> propertiesByName) {
        this.propertiesByName = propertiesByName;
    }

    public List<ComponentDefinitionPermission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<ComponentDefinitionPermission> permissions) {
        this.permissions = permissions;
    }

}
