/*
 * A component that holds child components under a layout string, letting views nest components
 * inside one another.
 */
package com.zaldetra.arsys.rx.services.view.domain;

import java.util.ArrayList;
import java.util.List;

public class ContainerViewComponentDefinition extends ComponentDefinition {

    private String layout;
    private List<ComponentDefinition> componentDefinitions;

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public List<ComponentDefinition> getComponentDefinitions() {
        // Lazily creates an empty list, so the getter never returns null, even after
        // setComponentDefinitions(null), and callers can add to the result directly.
        if (componentDefinitions == null) {
            componentDefinitions = new ArrayList<ComponentDefinition>(1);
        }
        return componentDefinitions;
    }

    public void setComponentDefinitions(List<ComponentDefinition> componentDefinitions) {
        this.componentDefinitions = componentDefinitions;
    }
}
