/*
 * A Type that exposes the RecordDefinition class it is paired with, returned as a Class object.
 */
package com.zaldetra.arsys.rx.services.record;

import com.zaldetra.arsys.rx.services.common.Type;
import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;

public interface HasRecordDefinitionType extends Type {
    public Class<? extends RecordDefinition> getRecordDefinitionType();
}
