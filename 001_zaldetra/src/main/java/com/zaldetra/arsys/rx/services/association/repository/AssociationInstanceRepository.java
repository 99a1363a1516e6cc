/*
 * Declares storage for association instances, with String ids and generic CRUD inherited. It adds
 * calls that link or unlink a source and a destination record under an association, and a paged
 * query that returns a DataPage.
 */
package com.zaldetra.arsys.rx.services.association.repository;

import com.zaldetra.arsys.rx.services.association.domain.AssociationInstance;
import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

public interface AssociationInstanceRepository extends CrudRepository<AssociationInstance, String>
{
    void associate(String associationDefId, String srcRecordId, String destRecordId);

    /**
     * This overload identifies the source by a RecordInstance object instead of an id, and takes a
     * query tag in place of an association definition id.
     */
    void associate(String queryTag, RecordInstance source, String destinationReqId);

    void disassociate(String associationName, String sourceRequestId, String destinationRequestId);

    void disassociateAllRecords(String associationName, String sourceRequestId, String destinationRequestId);

    DataPage getAssociationInstancesByIdDataPage(DataPageQueryParameters queryParameters);

}
