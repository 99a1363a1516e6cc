package com.zaldetra.arsys.rx.services.association.domain;

import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.util.List;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Operation representing bulk creation of record instances and associating with a single node.
 *
 */
public class CreateAndAssociateOperation extends AssociationOperation {

    @NotEmpty
    private List<RecordInstance> recordInstances;

    public List<RecordInstance> getRecordInstances() {
        return recordInstances;
    }

    public void setRecordInstances(List<RecordInstance> recordInstances) {
        this.recordInstances = recordInstances;
    }
}
