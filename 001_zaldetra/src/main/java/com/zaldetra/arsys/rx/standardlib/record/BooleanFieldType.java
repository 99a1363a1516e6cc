/*
 * Composite field type that pairs BooleanFieldDefinition with the generic FieldInstance class and
 * is registered by the bundle through registerCompositeType.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.record.domain.FieldType;

public class BooleanFieldType extends FieldType {

    @Override
    public Class<? extends FieldDefinition> getFieldDefinitionType() {
        return BooleanFieldDefinition.class;
    }

    @Override
    public Class<? extends FieldInstance> getFieldInstanceType() {
        // Boolean fields need no instance subclass, so the base FieldInstance is used.
        return FieldInstance.class;
    }

}
