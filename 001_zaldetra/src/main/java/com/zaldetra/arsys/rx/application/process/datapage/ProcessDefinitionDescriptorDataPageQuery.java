/*
 * Answers a paged query for process definition descriptors. The constructor stores the query
 * parameters in the base class, and execute reads them back and passes them to the process
 * service. It returns that service's data page unchanged, under a read-only definition transaction
 * open to any valid user.
 */
package com.zaldetra.arsys.rx.application.process.datapage;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxDefinitionTransactional;
import com.zaldetra.arsys.rx.services.process.ProcessService;

/**
 *  Process definition descriptor query 
 *  
 */
public class ProcessDefinitionDescriptorDataPageQuery extends DataPageQuery {

    public ProcessDefinitionDescriptorDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
        super(dataPageQueryParameters);
    }

    /**
     * Any valid user may run it, and promoteStructAdmin is also set on the access check.
     */
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, promoteStructAdmin=true)
    @RxDefinitionTransactional(readOnly=true)
    @Override
    public DataPage execute() {
        // The service is fetched on each call rather than held in a field.
        ProcessService processService = ServiceLocator.getProcessService();
        DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
        DataPage processDefinitionDataPage = 
                    processService.getProcessDefinitionDescriptorDataPage(dataPageQueryParameters);
        return processDefinitionDataPage;
    }

   
}
