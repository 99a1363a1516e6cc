package com.zaldetra.arsys.rx.services.process.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionDescriptor;

/**
 * Descriptor of a process definition.
 */
public class ProcessDefinitionDescriptor extends DefinitionDescriptor {

    public ProcessDefinitionDescriptor(String name, String guid) {
        super(name, guid);
    }
}
