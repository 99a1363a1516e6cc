/*
 * Describes a relationship between two record definitions, called side A and side B, with each
 * side's id, name and list of integer keys, plus cardinality, a cascade-delete flag, enabled and
 * overlay flags, and side A's modality. Bean validation requires both node ids to be non-blank, a
 * cardinality to be set, and both key lists to be non-empty. Through Identifiable its id is the
 * inherited name rather than the guid.
 */
package com.zaldetra.arsys.rx.services.association.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Association is used to model a relationship between two record definitions.
 *
 */
public class AssociationDefinition extends Definition implements Identifiable<String> {

    private String guid;
    private String description;

    @NotBlank
    private String nodeAId;

    @NotBlank
    private String nodeBId;

    private String nodeAName;
    private String nodeBName;

    /**
     * A primitive, so it is false unless the constructor, the setter or incoming JSON sets it.
     */
    @NotNull
    private boolean shouldCascadeDelete;

    @NotNull
    private Cardinality cardinality;

    /**
     * Rejected by validation when null or empty; the side B list below follows the same rule.
     */
    @NotEmpty
    private List<Integer> nodeAKeys;

    @NotEmpty
    private List<Integer> nodeBKeys;

    /**
     * Starts true, so a definition built by either constructor, or read from JSON without this
     * property, is enabled.
     */
    private boolean isEnabled = true;

    private AssociationDefinitionOverlayDescriptor overlayDescriptor;

    /**
     * Also starts true, and neither constructor changes it.
     */
    private boolean allowOverlay = true;

    /**
     * Not set by the long constructor, so it stays null until setNodeAModality is called.
     */
    private Modality nodeAModality;
  
    public AssociationDefinition() {
    }

    /**
     * Leaves isEnabled and allowOverlay at true and overlayDescriptor and nodeAModality null; the
     * key lists are stored as passed, so later changes to those lists show through here.
     */
    public AssociationDefinition(
                                    String guid,
                                    String name,
                                    String description,
                                    String nodeAId,
                                    String nodeBId,
                                    boolean shouldCascadeDelete,
                                    Cardinality cardinality,
                                    List<Integer> nodeAKeys,
                                    List<Integer> nodeBKeys,
                                    String nodeAName,
                                    String nodeBName
                                ) {
        this.guid = guid;
        this.name = name;
        this.description = description;
        this.nodeAId = nodeAId;
        this.nodeBId = nodeBId;
        this.shouldCascadeDelete = shouldCascadeDelete;
        this.cardinality = cardinality;
        this.nodeAKeys =  nodeAKeys;
        this.nodeBKeys =  nodeBKeys;
        this.nodeAName = nodeAName;
        this.nodeBName = nodeBName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getNodeAId() {
        return nodeAId;
    }

    public String getNodeBId() {
        return nodeBId;
    }

    public String getNodeAName() {
        return nodeAName;
    }

    public void setNodeAName(String nodeAName) {
        this.nodeAName = nodeAName;
    }

    public String getNodeBName() {
        return nodeBName;
    }

    public void setNodeBName(String nodeBName) {
        this.nodeBName = nodeBName;
    }

    public boolean getShouldCascadeDelete() {
        return shouldCascadeDelete;
    }

    public void setShouldCascadeDelete(boolean shouldCascadeDelete) {
        this.shouldCascadeDelete = shouldCascadeDelete;
    }

    public Cardinality getCardinality() {
        return cardinality;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    public void setNodeAId(String nodeAId) {
        this.nodeAId = nodeAId;
    }

    public void setNodeBId(String nodeBId) {
        this.nodeBId = nodeBId;
    }

    public void setCardinality(Cardinality cardinality) {
        this.cardinality = cardinality;
    }

    /**
     * Returns the inherited name, so two definitions with the same name but different guids report
     * the same id; JsonIgnore keeps this derived value from being written as a separate JSON
     * property.
     */
    @Override
    @JsonIgnore
    public String getId() {
        return getName();
    }

    /**
     * Hands back the stored list itself, so callers that modify it change this definition.
     */
    public List<Integer> getNodeAKeys() {
        return nodeAKeys;
    }

    public void setNodeAKeys(List<Integer> nodeAKeys) {
       this.nodeAKeys= nodeAKeys;
    }

    public List<Integer> getNodeBKeys() {
        return nodeBKeys;
    }

    public void setNodeBKeys(List<Integer> nodeBKeys) {
      this.nodeBKeys= nodeBKeys;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public AssociationDefinitionOverlayDescriptor getOverlayDescriptor() {
        return overlayDescriptor;
    }

    public void setOverlayDescriptor(AssociationDefinitionOverlayDescriptor overlayDescriptor) {
        this.overlayDescriptor = overlayDescriptor;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Modality getNodeAModality() {
        return nodeAModality;
    }

    public void setNodeAModality(Modality nodeAModality) {
        this.nodeAModality = nodeAModality;
    }

    public boolean getAllowOverlay() {
        return allowOverlay;
    }

    public void setAllowOverlay(boolean allowOverlay) {
        this.allowOverlay = allowOverlay;
    }

}
