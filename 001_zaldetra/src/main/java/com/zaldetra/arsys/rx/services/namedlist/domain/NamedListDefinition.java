/*
 * Holds a named list's configuration: the record definition to read, an optional query criteria,
 * the field ids that supply each entry's label and value, a sort flag and overlay settings. As an
 * Identifiable it uses its name as its id, so getId and getName always agree. The guid is kept
 * separately and never serves as the id. Bean validation requires recordDefinitionName to be
 * non-blank.
 */
package com.zaldetra.arsys.rx.services.namedlist.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class NamedListDefinition extends Definition implements Identifiable<String> {


    private String guid;
    @NotBlank
    private String recordDefinitionName;
    private String queryCriteria;
    @NotNull
    private int labelFieldId;
    @NotNull
    private int valueFieldId;
    /**
     * Defaults to true, so isShouldSortOnLabel reports true unless setShouldSortOnLabel(false) is
     * called or the input sets it to false.
     */
    private boolean shouldSortOnLabel = true;
    private NamedListDefinitionOverlayDescriptor overlayDescriptor;
    /**
     * Defaults to true in the same way; getAllowOverlay returns true until it is explicitly set to
     * false.
     */
    private boolean allowOverlay = true;

    
    /**
     * @return the guid
     */
    public String getGuid() {
        return guid;
    }

    /**
     * @param guid the guid to set
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public String getName() {
        // name is the field inherited from Definition; both overrides read and write it directly,
        // and getId delegates here.
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getRecordDefinitionName() {
        return recordDefinitionName;
    }

    public void setRecordDefinitionName(String recordDefinitionName) {
        this.recordDefinitionName = recordDefinitionName;
    }
    public String getQueryCriteria() {
        return queryCriteria;
    }

    public void setQueryCriteria(String queryCriteria) {
        this.queryCriteria = queryCriteria;
    }

    public int getLabelFieldId() {
        return labelFieldId;
    }

    public void setLabelFieldId(int labelFieldId) {
        this.labelFieldId = labelFieldId;
    }

    public int getValueFieldId() {
        return valueFieldId;
    }

    public void setValueFieldId(int valueFieldId) {
        this.valueFieldId = valueFieldId;
    }
    
    public boolean isShouldSortOnLabel() {
        return shouldSortOnLabel;
    }

    public void setShouldSortOnLabel(boolean shouldSortOnLabel) {
        this.shouldSortOnLabel = shouldSortOnLabel;
    } 

    /**
     * Identity is the name, not the guid. JsonIgnore keeps id out of serialized output, so it does
     * not appear as a duplicate of name.
     */
    @Override
    @JsonIgnore
    public String getId() {
        return getName();
    }

    public NamedListDefinitionOverlayDescriptor getOverlayDescriptor() {
        return overlayDescriptor;
    }

    public void setOverlayDescriptor(NamedListDefinitionOverlayDescriptor overlayDescriptor) {
        this.overlayDescriptor = overlayDescriptor;
    }
    
    public boolean getAllowOverlay() {
        return allowOverlay;
    }

    public void setAllowOverlay(boolean allowOverlay) {
        this.allowOverlay = allowOverlay;
    }

}
