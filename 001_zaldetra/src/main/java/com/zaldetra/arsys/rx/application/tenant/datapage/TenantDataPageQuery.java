package com.zaldetra.arsys.rx.application.tenant.datapage;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.common.SortByValue;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.tenant.TenantService;
import com.zaldetra.arsys.rx.services.tenant.domain.TenantFieldIdEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of DataPageQuery to allow queries to be
 * executed against the AR System Tenant form.
 */
public class TenantDataPageQuery extends DataPageQuery
{
    private static final String TENANT_FORM_NAME = "AR System Tenant";
    private static final String QUERY_EXPRESSION = "queryExpression";
    private TenantService tenantService;

    public TenantDataPageQuery(final DataPageQueryParameters dataPageQueryParameters)
    {
        super(dataPageQueryParameters);
    }


    /**
     * Executes the query against the AR System Tenant form and
     * returns the result as a DataPage which is a paged holder of Tenant objects.
     *
     * @return DataPage of Tenant objects
     */
    @Override
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser,
            promoteStructAdmin = true, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
    @RxInstanceTransactional(readOnly = true)
    public DataPage execute()
    {

        final DataPageQueryParameters idBasedDataPageQueryParameters = getDataPageQueryParametersById();
        final DataPage dataPage = getTenantService().getTenantDataPage(idBasedDataPageQueryParameters);
        return dataPage;
    }


    /**
     * Changes the query parameters with ID based parameters for proper processing.
     *
     * @return DataPageQueryParameters the ID based query parameters
     */
    private DataPageQueryParameters getDataPageQueryParametersById()
    {

        final DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
        //Get input parameters for pageSize and startIndex
        final Integer pageSize = dataPageQueryParameters.getPageSize();
        final Integer startIndex = dataPageQueryParameters.getStartIndex();

        //Process the property selectors to get ids.
        final List<String> propertySelections = dataPageQueryParameters.getPropertySelections();
        final List<String> propertyIds = new ArrayList<>();
        if (propertySelections != null)
        {
            for (final String property : propertySelections)
            {
                final Map<String, Integer> tenantPropertyNameToIds = TenantFieldIdEnum.getTenantPropertyNameToIds();
                if (tenantPropertyNameToIds.containsKey(property))
                {
                    final Integer propertyId = tenantPropertyNameToIds.get(property);
                    propertyIds.add(Integer.toString(propertyId));
                }
                else
                {
                    throw new RxApplicationException(12045, property);
                }
            }
        }
        else
           {
            final List<Integer> tenantFieldIds = TenantFieldIdEnum.getTenantFieldIds();
            for (final Integer propery : tenantFieldIds)
            {
                propertyIds.add(Integer.toString(propery));
            }
        }



        final List<SortByValue> sortByValues = new ArrayList<>();

        //Process the queryPredicates to generate equivalent ID based queries
        final Map<String, QueryPredicate> queryPredicatesByID = getQueryPredicateById();

        final DataPageQueryParameters idBasedDataPageQueryParameters = new DataPageQueryParameters(pageSize, startIndex, propertyIds,
                sortByValues, queryPredicatesByID);
        return idBasedDataPageQueryParameters;
    }


    /**
     * Gets an id based query predicate map
     *
     * @return Map<String,QueryPredicate> an id based query predicate map
     */
    private Map<String, QueryPredicate> getQueryPredicateById()
    {
        DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
        final Map<String, QueryPredicate> queryPredicatesByName = dataPageQueryParameters.getQueryPredicatesByName();
        Map<String, QueryPredicate> queryPredicatesByNameFinal = queryPredicatesByName;
        if (queryPredicatesByName == null)
        {
            queryPredicatesByNameFinal = new HashMap<>();
        }

        final Map<String, QueryPredicate> queryPredicatesByID = new HashMap<>();

        final Set<String> predicateNames = queryPredicatesByNameFinal.keySet();
        final Iterator<String> recIter = predicateNames.iterator();
        while (recIter.hasNext())
        {
            final String queryParamKey = recIter.next();
            String queryParamKeyTemp = queryParamKey;

            //not allowing record definition to be supplied as part of the queryParam from user
            if(queryParamKeyTemp.equals("recorddefinition"))
            {
                throw new RxApplicationException(12046, "recorddefinition");
            }

            final QueryPredicate queryPredicate = queryPredicatesByNameFinal.get(queryParamKeyTemp);
            String propertyId = null;
            String queryParamValue = queryPredicate.getRightOperand();

            if (QUERY_EXPRESSION.equals(queryParamKeyTemp))
            {
                propertyId = queryParamKeyTemp;
                queryParamValue = getQueryExpressionByID(queryParamValue);
            }
            else
            {
                final Map<String, Integer> tenantPropertyNameToIds = TenantFieldIdEnum.getTenantPropertyNameToIds();
                final Integer propertyIdInt = tenantPropertyNameToIds.get(queryParamKeyTemp);
                if (propertyIdInt != null)
                {
                    propertyId = Integer.toString(propertyIdInt);
                }
                else
                {
                    throw new RxApplicationException(12047, queryParamKeyTemp);
                }

            }
            queryParamKeyTemp = propertyId;

            if (queryParamKey.equals(queryParamValue))
            {
                queryParamValue = queryPredicate.getLeftOperand();
            }

            final QueryPredicate queryPredicateID = new QueryPredicate(queryParamKeyTemp, queryParamValue);
            queryPredicatesByID.put(queryParamKeyTemp, queryPredicateID);
        }
        //Add the record definiton predicate to the predicate list.
        updateRecordDefinitionPredicate(queryPredicatesByID);
        return queryPredicatesByID;

    }

    /**
     * Converts a query expression with field names into an equivalent expression where the field names are
     * replaced by IDs
     *
     * @param queryExpression a field name based query expression
     * @return String a query expression where the field names are replaced by IDs
     */
    public String getQueryExpressionByID(final String queryExpression)
    {
        String queryExpressionBuilder = queryExpression;

        final TenantFieldIdEnum[] reservedFieldIdArray = TenantFieldIdEnum.values();
        for (final TenantFieldIdEnum reservedFieldId : reservedFieldIdArray)
        {

            final String fieldNameByEqual = getFieldNameByEqual(reservedFieldId.fieldName());
            if (queryExpressionBuilder.contains(fieldNameByEqual))
            {
                queryExpressionBuilder = queryExpressionBuilder.replaceAll(fieldNameByEqual, getFieldNameByEqual(Integer.toString(reservedFieldId.id())));
            }
            final String fieldNameByLike = getFieldNameByLike(reservedFieldId.fieldName());
            if (queryExpressionBuilder.contains(fieldNameByLike))
            {
                queryExpressionBuilder = queryExpressionBuilder.replaceAll(fieldNameByLike, getFieldNameByLike(Integer.toString(reservedFieldId.id())));
            }
        }
        return queryExpressionBuilder;
    }

    /**
     * Gets the equivalent query predicate where the field names replaced by IDs for the equal clause.
     * Used as a helper method by getQueryExpressionByID
     */
    private String getFieldNameByEqual(final String filedName)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("'");
        sb.append(filedName);
        sb.append("'");
        sb.append("=");
        return sb.toString();
    }


    /**
     * Gets the equivalent query predicate where the field names replaced by IDs for the like clause
     * Used as a helper method by getQueryExpressionByID
     */
    private String getFieldNameByLike(final String filedName)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("'");
        sb.append(filedName);
        sb.append("'");
        sb.append(" LIKE ");
        return sb.toString();
    }

    /**
     * Updates query predicates that are part of the rx model but not real persisted data
     */
    private void updateRecordDefinitionPredicate(final Map<String, QueryPredicate> queryPredicatesByID)
    {
        //Add the record definition predicate.
        final QueryPredicate predicateRecordDefinition = new QueryPredicate("recorddefinition", TENANT_FORM_NAME);
        queryPredicatesByID.put("recorddefinition", predicateRecordDefinition);
    }

    /**
     * Gets the tenantService attribute of this Tenant Query instance. If there is no instance, it gets the instance from the service locator.
     *
     * @return tenantService
     */
    public TenantService getTenantService()
    {
        // If there is no tenantService instance, use the service locator.
        if (tenantService == null)
        {
            tenantService = ServiceLocator.getTenantService();
        }

        return tenantService;
    }

    /**
     * Sets the tenantService attribute of this Tenant Query instance.
     *
     * @param tenantService the tenantService to set
     */
    public void setTenantService(final TenantService tenantService)
    {
        this.tenantService = tenantService;
    }

}
