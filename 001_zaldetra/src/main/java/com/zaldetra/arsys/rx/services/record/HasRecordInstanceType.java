/*
 * A Type that exposes the RecordInstance class it is paired with, as a Class object.
 */
package com.zaldetra.arsys.rx.services.record;

import com.zaldetra.arsys.rx.services.common.Type;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

public interface HasRecordInstanceType extends Type {
    public Class<? extends RecordInstance> getRecordInstanceType();
}
