/*
 * Association-specific overlay descriptor that adds no state to OverlayDescriptor; it only makes
 * Jackson skip the permissionsOverlayType and otherPropertiesOverlayType properties when reading
 * and writing.
 */
package com.zaldetra.arsys.rx.services.association.domain;

import com.zaldetra.arsys.rx.services.common.domain.OverlayDescriptor;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Overlay descriptor of an association definition.
 */
@JsonIgnoreProperties({"permissionsOverlayType", "otherPropertiesOverlayType"})
public class AssociationDefinitionOverlayDescriptor extends OverlayDescriptor {
    public AssociationDefinitionOverlayDescriptor() {
    }
}
