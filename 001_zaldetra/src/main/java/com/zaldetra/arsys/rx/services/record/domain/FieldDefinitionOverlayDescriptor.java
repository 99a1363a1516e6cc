/*
 * Adds no members; it gives field definitions their own overlay descriptor type.
 */
package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.common.domain.OverlayDescriptor;

public class FieldDefinitionOverlayDescriptor extends OverlayDescriptor {
    
}
