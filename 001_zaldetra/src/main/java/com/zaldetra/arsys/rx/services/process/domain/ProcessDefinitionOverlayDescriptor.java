/*
 * Process-specific subtype of OverlayDescriptor that adds nothing; it only gives process
 * definitions their own descriptor type.
 */
package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.OverlayDescriptor;

public class ProcessDefinitionOverlayDescriptor extends OverlayDescriptor {

    public ProcessDefinitionOverlayDescriptor() {
       super();
    }
}
