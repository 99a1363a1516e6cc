/*
 * Describes a whole process for storage and validation, on top of the shared metadata inherited
 * from Definition. It adds an identifier, the flow elements, typed parameter and variable lists,
 * permissions, layout, artifacts, execution flags and overlay settings. Bean Validation checks
 * guid and flow elements, and cascades into flow elements, input parameters and permissions. The
 * name serves as the Identifiable id, while guid stays a separate identifier.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

public class ProcessDefinition extends Definition implements Process, Identifiable<String> {

    /**
     * Must be non-blank when validated; the no-argument constructor leaves it null, so a
     * definition built that way fails validation until setGuid is called.
     */
    @NotBlank
    private String guid;
    @NotEmpty
    @Valid
    private List<ProcessFlowElementDefinition> flowElements;
    /**
     * Only input parameters are cascaded into; output parameters and local variables carry no
     * constraint and are not validated from here.
     */
    @Valid
    private List<FieldDefinition<? extends StorageType>> inputParams;
    private List<FieldDefinition<? extends StorageType>> outputParams;
    private List<FieldDefinition<? extends StorageType>> localVariables;
    private String contextKeyParam;
    /**
     * Defaults to true, so a definition is enabled unless it is switched off explicitly; neither
     * constructor touches it.
     */
    private boolean isEnabled = true;
    /**
     * Each permission is validated in turn, which requires its owner id and type to be non-null.
     */
    @Valid
    private List<ProcessDefinitionPermission> permissions;

    private String layout;
    private List<Artifact> artifacts;
    private boolean runAsUser;
    private boolean synchronous;
    private ProcessDefinitionOverlayDescriptor overlayDescriptor;
    /**
     * Also defaults to true, whereas runAsUser and synchronous default to false.
     */
    private boolean allowOverlay = true;
    private Map<String, String> localizableStrings;

    /**
     * Fills the fields inherited from Definition directly. The parameter lists, permissions,
     * layout and other extras stay null and must be set afterwards.
     */
    public ProcessDefinition(final String processGuid, final String name, final String description,
                             final List<ProcessFlowElementDefinition> flowElements, final String lastChangedBy,
                             final Date lastUpdateTime, final String owner, String version,
                             final DefinitionPropertyMap definitionPropertyMap) {
        this.guid = processGuid;
        this.name = name;
        this.description = description;
        this.flowElements = flowElements;
        this.lastChangedBy = lastChangedBy;
        this.lastUpdateTime = lastUpdateTime;
        this.owner = owner;
        this.version = version;
        this.definitionPropertyMap = definitionPropertyMap;
    }

    public ProcessDefinition() {

    }

    @JsonIgnore
    public String getId() {
        return getName();
    }

    @Override
    public String getGuid() {
        return guid;
    }

    public void setGuid(final String guid) {
        this.guid = guid;
    }

    public List<ProcessFlowElementDefinition> getFlowElements() {
        return flowElements;
    }

    public void setFlowElements(final List<ProcessFlowElementDefinition> flowElements) {
        this.flowElements = flowElements;
    }

    public List<FieldDefinition<? extends StorageType>> getInputParams() {
        return inputParams;
    }

    public void setInputParams(List<FieldDefinition<? extends StorageType>> inputParams) {
        this.inputParams = inputParams;
    }

    public List<FieldDefinition<? extends StorageType>> getOutputParams() {
        return outputParams;
    }

    public void setOutputParams(List<FieldDefinition<? extends StorageType>> outputParams) {
        this.outputParams = outputParams;
    }

    public List<FieldDefinition<? extends StorageType>> getLocalVariables() {
        return localVariables;
    }

    public void setLocalVariables(List<FieldDefinition<? extends StorageType>> localVariables) {
        this.localVariables = localVariables;
    }

    public String getContextKeyParam() {
        return contextKeyParam;
    }

    public void setContextKeyParam(String aContextKeyParam) {
        this.contextKeyParam = aContextKeyParam;
    }

    /**
     * Named getIsEnabled, so bean-style serialization reports the property as isEnabled, which
     * matches setIsEnabled.
     */
    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(final boolean enabled) {
        this.isEnabled = enabled;
    }

    public List<ProcessDefinitionPermission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<ProcessDefinitionPermission> permissions) {
        this.permissions = permissions;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public boolean getRunAsUser() {
        return runAsUser;
    }

    public void setRunAsUser(boolean runAsUser) {
        this.runAsUser = runAsUser;
    }
    public List<Artifact> getArtifacts() {
        return artifacts;
    }
    public void setArtifacts(final List<Artifact> artifacts) {
        this.artifacts = artifacts;
    }
    /**
     * Uses the plain is prefix, so the bean property is synchronous, unlike the getIs-style
     * accessors elsewhere in this class.
     */
    public boolean isSynchronous() {
        return synchronous;
    }

    public void setSynchronous(final boolean synchronous) {
        this.synchronous = synchronous;
    }

    public ProcessDefinitionOverlayDescriptor getOverlayDescriptor() {
        return overlayDescriptor;
    }

    public void setOverlayDescriptor(ProcessDefinitionOverlayDescriptor overlayDescriptor) {
        this.overlayDescriptor = overlayDescriptor;
    }

    public boolean getAllowOverlay() {
        return allowOverlay;
    }

    public void setAllowOverlay(boolean allowOverlay) {
        this.allowOverlay = allowOverlay;
    }
    public Map<String, String> getLocalizableStrings() {
        return localizableStrings;
    }
    public void setLocalizableStrings(final Map<String, String> localizableStrings) {
        this.localizableStrings = localizableStrings;
    }
}
