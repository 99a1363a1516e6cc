/*
 * Base class for field definitions, each tied to one StorageType subtype T. A definition is built
 * from a storage type by the public constructor, and turned back into one by a subclass's
 * buildStorageType, which calls the protected helper to copy the same common properties. Jackson
 * serialization records the concrete class in the "resourceType" property. A static registry maps
 * class names to framework definition classes and is shared by all subclasses.
 */
package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.record.RecordService;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Id.CLASS writes the fully qualified class name into "resourceType"; on reading, Jackson uses
 * that name to choose the subclass. Any incoming "scope" property is ignored.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property=RecordService.RESOURCE_TYPE)
@JsonIgnoreProperties({ "scope" })
public abstract class FieldDefinition<T extends StorageType> extends Definition {
    // One map for the whole JVM, keyed by Class.getName(); registering a class again replaces its
    // entry.
    private static Map<String, Class<? extends FieldDefinition<? extends StorageType>>> frameworkFieldDefinitionClasses;
    static {
        frameworkFieldDefinitionClasses = new HashMap<>();
    }

    private int id;
    private FieldOption fieldOption;
    private List<FieldDefinitionPermission> permissions;
    // Set only by the storage-type constructor; the protected no-arg constructor leaves it null,
    // and no setter exists.
    private Class<? extends StorageType> storageTypeClass;
    // Every definition starts out as the default field type until setFieldTypeName changes it.
    protected String fieldTypeName = DefaultFieldType.class.getName();
    private boolean isInherited;
    private boolean isAnyUserAllowedToSubmit;
    private List<FieldDefinitionPermission> explicitPermissions;
    private FieldDefinitionOverlayDescriptor overlayDescriptor;
    private RecordDefinitionFieldMapping fieldMapping;
    // Both overlay flags start as true; only their setters turn them off.
    private boolean allowPermissionsOverlay = true;
    private boolean allowOtherPropertiesOverlay = true;
    private StorageType.AuditOption auditOption;

    protected FieldDefinition() {
    }

    @JsonIgnore
    public Class<? extends StorageType> getStorageTypeClass() {
        return storageTypeClass;
    }

    // Copies twelve common properties from the storage type; permissions, explicit permissions,
    // overlay descriptor, field mapping, the overlay flags and fieldTypeName keep their defaults.
    @SuppressWarnings("unchecked")
    public FieldDefinition(T storageType) {
        // Records the runtime class of the argument, which may be a subclass of T.
        this.storageTypeClass = (Class<? extends StorageType>) storageType.getClass();
        this.setId(storageType.getId());
        this.setFieldOption(storageType.getFieldOption());
        this.setDescription(storageType.getDescription());
        this.setLastChangedBy(storageType.getLastChangedBy());
        this.setLastUpdateTime(storageType.getLastUpdateTime());
        this.setName(storageType.getName());
        this.setOwner(storageType.getOwner());
        this.setVersion(storageType.getVersion());
        this.setIsInherited(storageType.isInherited());
        this.setDefinitionPropertyMap(storageType.getDefinitionPropertyMap());
        this.setAnyUserAllowedToSubmit(storageType.isAnyUserAllowedToSubmit());
        this.setAuditOption(storageType.getAuditOption());
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public FieldOption getFieldOption() {
        return this.fieldOption;
    }

    public void setFieldOption(FieldOption fieldOption) {
        this.fieldOption = fieldOption;
    }

    public List<FieldDefinitionPermission> getPermissions() {
        return this.permissions;
    }

    public void setPermissions(List<FieldDefinitionPermission> permissions) {
        this.permissions = permissions;
    }

    public String getFieldTypeName() {
        return fieldTypeName;
    }

    public void setFieldTypeName(String fieldTypeName) {
        this.fieldTypeName = fieldTypeName;
    }

    public boolean getIsInherited() {
        return isInherited;
    }

    public void setIsInherited(boolean newInherited) {
        isInherited = newInherited;
    }

    public boolean isAnyUserAllowedToSubmit() {
        return isAnyUserAllowedToSubmit;
    }

    public void setAnyUserAllowedToSubmit(boolean anyUserAllowedToSubmit) {
        this.isAnyUserAllowedToSubmit = anyUserAllowedToSubmit;
    }

    public List<FieldDefinitionPermission> getExplicitPermissions() {
        return explicitPermissions;
    }

    public void setExplicitPermissions(List<FieldDefinitionPermission> explicitPermissions) {
        this.explicitPermissions = explicitPermissions;
    }

    public FieldDefinitionOverlayDescriptor getOverlayDescriptor() {
        return overlayDescriptor;
    }

    public void setOverlayDescriptor(FieldDefinitionOverlayDescriptor overlayDescriptor) {
        this.overlayDescriptor = overlayDescriptor;
    }

    // Custom properties hooks; subclasses may override, the base has none.

    @JsonIgnore
    public String getCustomPropertiesAsString() {
        return null;
    }

    // The base keeps nothing, so the string is discarded.
    @JsonIgnore
    public void setCustomPropertiesFromString(String properties) {

    }

    // The base accepts every field instance, including null; subclasses may narrow this.
    @JsonIgnore
    public boolean isValidFieldInstance(FieldInstance fieldInstance) {
        return true;
    }

    // Subclasses create their concrete storage type and pass it to the protected helper below, as
    // DataPartitionFieldDefinition does.
    public abstract T buildStorageType();

    // Mirror of the public constructor: it writes back the same twelve properties and also the
    // field definition class name.
    protected void buildStorageType(StorageType storageType) {
        storageType.setDescription(this.getDescription());
        storageType.setId(this.getId());
        storageType.setFieldOption(this.getFieldOption());
        storageType.setLastChangedBy(this.getLastChangedBy());
        storageType.setLastUpdateTime(this.getLastUpdateTime());
        storageType.setName(this.getName());
        storageType.setOwner(this.getOwner());
        storageType.setVersion(this.getVersion());
        storageType.setInherited(this.getIsInherited());
        storageType.setDefinitionPropertyMap(this.getDefinitionPropertyMap());
        // Uses the runtime class, so a DataPartitionFieldDefinition stores its own fully qualified
        // name, not FieldDefinition's.
        storageType.setFieldDefinitionClassName(getClass().getName());
        storageType.setAnyUserAllowedToSubmit(this.isAnyUserAllowedToSubmit());
        storageType.setAuditOption(this.getAuditOption());
    }

    // Key is the class's fully qualified name, the same form getFrameworkFieldDefinitionClass
    // expects.
    public static void registerFrameworkFieldDefinitionClass(Class<? extends FieldDefinition<? extends StorageType>> fieldDefinitionClass) {
        frameworkFieldDefinitionClasses.put(fieldDefinitionClass.getName(), fieldDefinitionClass);
    }

    // HashMap.get returns null for a name that was never registered.
    public static Class<? extends FieldDefinition<? extends StorageType>> getFrameworkFieldDefinitionClass(
            String className) {
        return frameworkFieldDefinitionClasses.get(className);
    }

    public RecordDefinitionFieldMapping getFieldMapping() {
        return fieldMapping;
    }

    public void setFieldMapping(RecordDefinitionFieldMapping fieldMapping) {
        this.fieldMapping = fieldMapping;
    }

    public boolean getAllowPermissionsOverlay() {
        return allowPermissionsOverlay;
    }

    public void setAllowPermissionsOverlay(boolean allowPermissionsOverlay) {
        this.allowPermissionsOverlay = allowPermissionsOverlay;
    }
    
    public boolean getAllowOtherPropertiesOverlay() {
        return allowOtherPropertiesOverlay;
    }
    
    public void setAllowOtherPropertiesOverlay(boolean allowOtherPropertiesOverlay) {
        this.allowOtherPropertiesOverlay = allowOtherPropertiesOverlay;
    }

    public StorageType.AuditOption getAuditOption() {
        return auditOption;
    }

    public void setAuditOption(StorageType.AuditOption auditOption) {
        this.auditOption = auditOption;
    }

}
