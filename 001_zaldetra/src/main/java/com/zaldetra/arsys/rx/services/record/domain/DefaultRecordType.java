/*
 * The fallback record type: it maps to the base RecordInstance and RecordDefinition classes
 * themselves.
 */
package com.zaldetra.arsys.rx.services.record.domain;

public class DefaultRecordType extends RecordType {

    @Override
    public Class<? extends RecordInstance> getRecordInstanceType() {
        return RecordInstance.class;
    }

    @Override
    public Class<? extends RecordDefinition> getRecordDefinitionType() {
        return RecordDefinition.class;
    }

}
