/*
 * Returns the connector configurations as one unpaged DataPage. execute rejects any page size
 * other than the unbounded one, then hands the full query parameters to the connector service,
 * which builds the page itself.
 */
package com.zaldetra.arsys.rx.application.integration;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.Feature;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.connector.ConnectorService;

import org.springframework.transaction.annotation.Isolation;

public class ConnectorConfigDataPageQuery
        extends DataPageQuery
{

    public ConnectorConfigDataPageQuery(DataPageQueryParameters dataPageQueryParameters)
    {
        super(dataPageQueryParameters);
    }

    /**
     * Runs in a read-only transaction that rolls back on any Exception and is open to any valid
     * user. Validation comes before the service lookup, so a bad page size fails without touching
     * the service.
     */
    @Override
    @Feature(featureId = "DRIST-41")
    @RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = { Exception.class })
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    public DataPage execute() {
        validateConnectorConfigDataPageSize();
        ConnectorService connectorService = ServiceLocator.getConnectorService();
        // No predicates are read here. The whole parameter object is forwarded unchanged, so any
        // filtering is left to the service.
        DataPage dataPage = connectorService.getConnectorConfigDataPage(getDataPageQueryParameters());
        return dataPage;
    }

    private void validateConnectorConfigDataPageSize()
    {
        DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
        Integer pageSize = dataPageQueryParameters.getPageSize();
        // Same rule as the action query: only DataPage.INFINITE_PAGE_SIZE is accepted, and
        // anything else throws IllegalArgumentException.
        if (pageSize != DataPage.INFINITE_PAGE_SIZE)
        {
            throw new IllegalArgumentException("The pageSize parameter must be set to -1 (infinite).");
        }
    }
}
