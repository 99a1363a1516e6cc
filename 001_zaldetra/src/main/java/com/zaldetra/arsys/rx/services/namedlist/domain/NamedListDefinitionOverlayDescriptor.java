/*
 * Overlay descriptor for named lists that adds no fields of its own; Jackson ignores the inherited
 * permissionsOverlayType and otherPropertiesOverlayType properties when reading and writing.
 */
package com.zaldetra.arsys.rx.services.namedlist.domain;

import com.zaldetra.arsys.rx.services.common.domain.OverlayDescriptor;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties({"permissionsOverlayType", "otherPropertiesOverlayType"})
public class NamedListDefinitionOverlayDescriptor extends OverlayDescriptor {

}
