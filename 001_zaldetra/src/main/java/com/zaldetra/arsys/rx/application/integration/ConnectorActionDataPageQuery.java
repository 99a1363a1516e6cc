/*
 * Lists the action types that a connector offers for one configuration, returned as a single
 * unpaged DataPage. execute first checks that the caller asked for the unbounded page size. It
 * then reads the connectorId and configId predicates and fetches the action descriptors from the
 * connector service. Each descriptor becomes an ActionTypeDTO, and its input and output parameters
 * become ServiceParameterDTOs. The total count is the number of converted entries, which equals
 * the rows returned because nothing is sliced.
 */
package com.zaldetra.arsys.rx.application.integration;

import com.zaldetra.arsys.rx.application.action.dto.ActionTypeDTO;
import com.zaldetra.arsys.rx.application.action.dto.ServiceParameterDTO;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.Feature;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.domain.Scope;
import com.zaldetra.arsys.rx.services.connector.ConnectorService;
import com.zaldetra.arsys.rx.services.connector.domain.ConnectorActionDescriptor;
import com.zaldetra.arsys.rx.services.connector.domain.ConnectorActionParameter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.transaction.annotation.Isolation;

public class ConnectorActionDataPageQuery
        extends DataPageQuery
{

    public ConnectorActionDataPageQuery(DataPageQueryParameters dataPageQueryParameters)
    {
        super(dataPageQueryParameters);
    }

    /**
     * Runs in a read-only transaction that rolls back on any Exception and is open to any valid
     * user. The page-size check comes first, so a bad request fails before the connector service
     * is reached.
     */
    @Override
    @Feature(featureId = "DRIST-41")
    @RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = { Exception.class })
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    public DataPage execute() {
        validateConnectorActionDataPageSize();

        // Both values are taken straight from the query predicates and passed to the service
        // without checks.
        String connectorId = this.getDataPageQueryParameters().getQueryPredicateValue("connectorId");
        String configId = this.getDataPageQueryParameters().getQueryPredicateValue("configId");
        List<ActionTypeDTO> actionTypeDTOs = new ArrayList<>();

        ConnectorService connectorService = ServiceLocator.getConnectorService();
        List <ConnectorActionDescriptor> actionTypes = connectorService.getConnectorActionDescriptors(connectorId, configId);

        // The service's order is kept. A null descriptor becomes a null entry rather than being
        // dropped, so it still counts toward the total.
        for(ConnectorActionDescriptor actionType : actionTypes)
        {
            actionTypeDTOs.add(convertToActionTypeDto(actionType));
        }

        DataPage dataPage = new DataPage(actionTypeDTOs.size(), actionTypeDTOs);

        return dataPage;
    }

    /**
     * Every result is tagged with the type "connector" and public scope, whichever connector it
     * came from.
     */
    private ActionTypeDTO convertToActionTypeDto(ConnectorActionDescriptor actionType)
    {
        if(actionType == null)
            return null;

        List<ServiceParameterDTO> paramIn = new ArrayList<>();
        for(ConnectorActionParameter inputParameter : actionType.getInputParams())
        {
            // The system name identifies the parameter, and the human-readable name is set
            // separately as the display name. The fourth argument is left null.
            ServiceParameterDTO serviceParameterDTO = new ServiceParameterDTO(inputParameter.getSystemName(),
                                                                              inputParameter.isRequired(),
                                                                              inputParameter.getType(),
                                                                              null, false);
            serviceParameterDTO.setDisplayName(inputParameter.getName());
            paramIn.add(serviceParameterDTO);
        }

        List<ServiceParameterDTO> paramOut = new ArrayList<>();
        for(ConnectorActionParameter outputParameter : actionType.getOutputParams())
        {
            // Built the same way as the inputs, except that the final constructor flag is true
            // instead of false.
            ServiceParameterDTO serviceParameterDTO = new ServiceParameterDTO(outputParameter.getSystemName(),
                                                                              outputParameter.isRequired(),
                                                                              outputParameter.getType(),
                                                                              null, true);
            serviceParameterDTO.setDisplayName(outputParameter.getName());
            paramOut.add(serviceParameterDTO);
        }

        return new ActionTypeDTO(actionType.getName(), "connector", Scope.PUBLIC, paramIn, paramOut);
    }

    private void validateConnectorActionDataPageSize()
    {
        DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
        Integer pageSize = dataPageQueryParameters.getPageSize();
        // Only the unbounded page size passes, because execute returns every descriptor in one
        // page without slicing. Any other value throws IllegalArgumentException.
        if (pageSize != DataPage.INFINITE_PAGE_SIZE)
        {
            throw new IllegalArgumentException("The pageSize parameter must be set to -1 (infinite).");
        }
    }
}
