/*
 * Ties the user-message record type to its Java classes: definitions stay the generic
 * RecordDefinition, while instances are typed as UserMessageRecordInstance, so callers get its
 * field accessors.
 */
package com.zaldetra.arsys.rx.services.usermessage.domain;

import com.zaldetra.arsys.rx.services.record.domain.RecordDefinition;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.arsys.rx.services.record.domain.RecordType;

public class UserMessageRecordType extends RecordType {

    @Override
    public Class<? extends RecordDefinition> getRecordDefinitionType() {
        return RecordDefinition.class;
    }

    @Override
    public Class<? extends RecordInstance> getRecordInstanceType() {
        return UserMessageRecordInstance.class;
    }
}
