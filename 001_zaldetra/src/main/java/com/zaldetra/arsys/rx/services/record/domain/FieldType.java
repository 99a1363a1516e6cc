package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.common.domain.CompositeType;
import com.zaldetra.arsys.rx.services.record.HasFieldDefinitionType;
import com.zaldetra.arsys.rx.services.record.HasFieldInstanceType;

public abstract class FieldType extends CompositeType implements HasFieldDefinitionType, HasFieldInstanceType {

}
