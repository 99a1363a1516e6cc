/*
 * The fallback field type: it maps to the base FieldDefinition and FieldInstance classes
 * themselves.
 */
package com.zaldetra.arsys.rx.services.record.domain;

public class DefaultFieldType extends FieldType {

    @Override
    public Class<? extends FieldDefinition> getFieldDefinitionType() {
        return FieldDefinition.class;
    }

    @Override
    public Class<? extends FieldInstance> getFieldInstanceType() {
        return FieldInstance.class;
    }

}
