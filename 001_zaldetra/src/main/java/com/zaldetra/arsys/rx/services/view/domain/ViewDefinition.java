/*
 * Describes a view as a named definition carrying layout, parameters, components, permissions,
 * localizable strings, an overlay descriptor, styles and a REGULAR or SHELL type. Its id is the
 * inherited name, not the guid. Most collections stay null until set, except the component list,
 * which the getter creates on demand. Overlay is allowed by default, and the type setter only ever
 * moves a view to SHELL.
 */
package com.zaldetra.arsys.rx.services.view.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.validator.constraints.NotBlank;

public class ViewDefinition extends Definition implements Identifiable<String> {

    /**
     * Hibernate Validator rejects a null, empty or whitespace-only guid; the check only runs when
     * the object is validated.
     */
    @NotBlank
    private String guid;
    private String layout;

    private List<ViewInputParameter> inputParams;
    private List<ViewOutputParameter> outputParams;
    private List<ComponentDefinition> componentDefinitions;
    private List<ViewDefinitionPermission> permissions;
    private Map<String, Map<String, String>> localizableStringsByComponentId;

    private ViewDefinitionOverlayDescriptor overlayDescriptor;

    /**
     * New definitions allow overlays unless a caller sets this to false.
     */
    private boolean allowOverlay = true;

    /**
     * Starts as REGULAR; the setter below can only change it to SHELL.
     */
    private String type = ViewType.REGULAR.getTypeValue();

    private String styles;
    
    @Override
    @JsonIgnore
    public String getId() {
        return getName();
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public List<ComponentDefinition> getComponentDefinitions() {
        // Creates an empty list on first access, so callers may add components without a null
        // check.
        if (componentDefinitions == null) {
            componentDefinitions = new ArrayList<ComponentDefinition>(1);
        }
        return componentDefinitions;
    }

    public void setComponentDefinitions(List<ComponentDefinition> componentDefinitions) {
        this.componentDefinitions = componentDefinitions;
    }

    public List<ViewDefinitionPermission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<ViewDefinitionPermission> permissions) {
        this.permissions = permissions;
    }

    public Map<String, Map<String, String>> getLocalizableStringsByComponentId() {
        return localizableStringsByComponentId;
    }

    public void setLocalizableStringsByComponentId(Map<String, Map<String, String>> localizableStringsByComponentId) {
        this.localizableStringsByComponentId = localizableStringsByComponentId;
    }

    public ViewDefinitionOverlayDescriptor getOverlayDescriptor() {
        return overlayDescriptor;
    }

    public void setOverlayDescriptor(ViewDefinitionOverlayDescriptor overlayDescriptor) {
        this.overlayDescriptor = overlayDescriptor;
    }

    public List<ViewInputParameter> getInputParams() {
        return inputParams;
    }

    public void setInputParams(List<ViewInputParameter> inputParams) {
        this.inputParams = inputParams;
    }

    public List<ViewOutputParameter> getOutputParams() {
        return outputParams;
    }

    public void setOutputParams(List<ViewOutputParameter> outputParams) {
        this.outputParams = outputParams;
    }


    public boolean getAllowOverlay() {
        return allowOverlay;
    }

    public void setAllowOverlay(boolean allowOverlay) {
        this.allowOverlay = allowOverlay;
    }

    public String getType() {
        return type;
    }

    // Only a switch to SHELL is applied; other values leave the type unchanged.
    public void setType(String type) {
        // Trace: setType("SHELL") sets SHELL, but a later setType("REGULAR"), setType("") or
        // setType(null) keeps SHELL, so no call to this setter returns a view to REGULAR.
        if (!(StringUtils.isEmpty(type))
                && ViewType.SHELL.getTypeValue().equals(type))
        {
            this.type = ViewType.SHELL.getTypeValue();
        }
    }

    public String getStyles() {
        return styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

}
