/*
 * Stand-in for the signature data page of the platform's approval application (another application than this
 * project; see README, "The stand-in host"), under the name the test framework's client sends: the signatures of
 * the approval application the stand-in host started (com.zaldetra.stubs.StandInApprovalApplication) that match
 * the query's predicates, e.g. status=Pending&request=ID.
 */
package com.zaldetra.arsys.rx.approval.application.datapage;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.stubs.StandInApprovalApplication;

public class SignatureDetailDataPageQuery extends DataPageQuery {

    public SignatureDetailDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
        super(dataPageQueryParameters);
    }

    @Override
    public DataPage execute() {
        return StandInApprovalApplication.started().signatureDetails(getDataPageQueryParameters());
    }
}
