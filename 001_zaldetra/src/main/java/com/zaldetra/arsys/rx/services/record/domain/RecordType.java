/*
 * Abstract composite type combining the record-definition-type and record-instance-type
 * interfaces; it adds no members.
 */
package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.common.domain.CompositeType;
import com.zaldetra.arsys.rx.services.record.HasRecordDefinitionType;
import com.zaldetra.arsys.rx.services.record.HasRecordInstanceType;

public abstract class RecordType extends CompositeType implements HasRecordDefinitionType, HasRecordInstanceType {

}
