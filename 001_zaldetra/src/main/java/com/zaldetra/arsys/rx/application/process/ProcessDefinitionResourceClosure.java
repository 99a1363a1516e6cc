/*
 * Wraps a field definition list in a GenericEntity subclass so JAX-RS sees the full
 * List<FieldDefinition<...>> type, and remembers the owning resource.
 */
package com.zaldetra.arsys.rx.application.process;

import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;

import java.util.List;

import javax.ws.rs.core.GenericEntity;

class ProcessDefinitionResourceClosure extends GenericEntity<List<FieldDefinition<? extends StorageType>>> {
    final ProcessDefinitionResource resource;

    ProcessDefinitionResourceClosure(ProcessDefinitionResource wrapped, List entity) {
        super(entity);
        this.resource = wrapped;
    }
}
