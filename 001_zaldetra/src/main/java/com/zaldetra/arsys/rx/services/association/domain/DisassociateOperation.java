package com.zaldetra.arsys.rx.services.association.domain;

import java.util.List;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Operation representing bulk disassociation of multiple record ids from a single node.
 *
 */
public class DisassociateOperation extends AssociationOperation {

    @NotEmpty
    private List<String> recordInstanceIds;

    public List<String> getRecordInstanceIds() {
        return recordInstanceIds;
    }

    public void setRecordInstanceIds(List<String> recordInstanceIds) {
        this.recordInstanceIds = recordInstanceIds;
    }
}
