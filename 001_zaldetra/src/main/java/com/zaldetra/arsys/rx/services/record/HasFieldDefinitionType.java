/*
 * A Type that exposes the FieldDefinition class it is paired with, as a Class object.
 */
package com.zaldetra.arsys.rx.services.record;

import com.zaldetra.arsys.rx.services.common.Type;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;

public interface HasFieldDefinitionType extends Type {
    public Class<? extends FieldDefinition> getFieldDefinitionType();
}
