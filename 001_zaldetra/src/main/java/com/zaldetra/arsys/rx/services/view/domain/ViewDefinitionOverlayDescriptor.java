/*
 * Reuses OverlayDescriptor for views but drops permissionsOverlayType and
 * otherPropertiesOverlayType from JSON reading and writing.
 */
package com.zaldetra.arsys.rx.services.view.domain;

import com.zaldetra.arsys.rx.services.common.domain.OverlayDescriptor;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties({ "permissionsOverlayType", "otherPropertiesOverlayType" })
public class ViewDefinitionOverlayDescriptor extends OverlayDescriptor {

}
