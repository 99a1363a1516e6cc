/*
 * Plural form of HasFieldDefinitionType: a Type listing several FieldDefinition classes, each
 * typed over some StorageType, instead of one.
 */
package com.zaldetra.arsys.rx.services.record;

import com.zaldetra.arsys.rx.services.common.Type;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.StorageType;

import java.util.List;

public interface HasFieldDefinitionTypes extends Type {
    public List<Class<? extends FieldDefinition<? extends StorageType>>> getFieldDefinitionTypes();
}
