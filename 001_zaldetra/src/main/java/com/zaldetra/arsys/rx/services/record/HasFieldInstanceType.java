/*
 * A Type that exposes the FieldInstance class it is paired with, as a Class object.
 */
package com.zaldetra.arsys.rx.services.record;

import com.zaldetra.arsys.rx.services.common.Type;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;

public interface HasFieldInstanceType extends Type {
    public Class<? extends FieldInstance> getFieldInstanceType();
}
