package com.zaldetra.arsys.rx.application.definitionhistory.datapage;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxConstraintViolationException;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.common.domain.ObjectModificationType;
import com.zaldetra.arsys.rx.services.common.domain.ObjectType;
import com.zaldetra.arsys.rx.services.definitionhistory.DefinitionHistoryService;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * {@link DataPageQuery} implementation for processing a
 * {@link DefinitionHistoryDataPageQuery} request.
 *
 */

public class DefinitionHistoryDataPageQuery extends DataPageQuery {

    public static final String ISO8601_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static final String GMT_TIMEZONE_ID = "GMT";

    /**
     * Milliseconds conversion multiplier.
     */
    private static final Integer MILLISECOND_MULTIPLIER = 1000;

    /**
     * Create a new data page query request for definition history.
     *
     * @param dataPageQueryParameters data page query parameters
     */
    public DefinitionHistoryDataPageQuery(final DataPageQueryParameters dataPageQueryParameters) {
        super(dataPageQueryParameters);
    }

    /**
     * Execute the query request.
     *
     * @return data page of query results
     */
    @Override
    @RxInstanceTransactional(readOnly = true)
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator,
            licensing = AccessControlledMethod.LicensingLevel.Application,
            checkSchemaForSpecialAccess = true)
    public DataPage execute() {
        // validate the query parameters before processing
        validateQueryParameters();

        // query for the definition history objects based on the specified query
        // parameters
        final DefinitionHistoryService definitionHistoryService = ServiceLocator.getDefinitionHistoryService();
        final DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
        final DataPage definitionHistoryDataPage = definitionHistoryService
                .getDefinitionHistoryDataPage(dataPageQueryParameters);

        return definitionHistoryDataPage;
    }

    /**
     * Validate the query parameters of the query request against the set of
     * allowed query parameters. Valid parameters include:
     * <ul>
     * <li>name
     * <li>objectType - A single object type to get history data for.
     * <li>operationType - A single operation type to get history data for.
     * <li>user - A single user name
     * <li>fromOperationTime - The minimum operation time (in
     * yyyy-mm-ddThh:mm:ss.SSSZ format) to get history data for.
     * <li>toOperationTime - The maximum operation time (in yyyy-mm-ddThh:mm:ss
     * .SSSZ format) to get history data for.
     * <li>dataPageType - Type of data page
     * <li>startIndex - Data page start index
     * <li>pageSize - Data page size
     * </ul>
     *
     * @throws RxConstraintViolationException
     *            Thrown if the query parameters do not exist in the list of
     *            allowed parameters or if the parameter values are not valid
     *            for their intended use
     */
    private void validateQueryParameters() {
        final DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();

        // get query parameters from the request, if any
        final Map<String, ?> queryPredicatesByName = dataPageQueryParameters.getQueryPredicatesByName();

        // allowed parameter names
        final String[] allowedParametersArray = { "name", "objectType", "operationType", "user", "fromOperationTime",
                "toOperationTime", "dataPageType", "startIndex", "pageSize" };
        final Set<String> allowedParameters = Arrays.stream(allowedParametersArray).collect(Collectors.toSet());

        // from and to operation time parameters
        final String fromOperationTime = dataPageQueryParameters.getQueryPredicateValue("fromOperationTime");
        final String toOperationTime = dataPageQueryParameters.getQueryPredicateValue("toOperationTime");
        final String[] fromToOperationTimeArray = { "fromOperationTime", "toOperationTime" };
        final Set<String> fromToOperationTimeParams = Arrays.stream(fromToOperationTimeArray)
                .collect(Collectors.toSet());

        // if only one of the from and to parameters is specified in the request
        if ((fromOperationTime != null && toOperationTime == null)
                || (fromOperationTime == null && toOperationTime != null))
            throw new RxConstraintViolationException(12117,
                    Collections.emptySet(), fromToOperationTimeParams);

        // if from and to are specified, then from cannot be after to
        if (fromOperationTime != null && toOperationTime != null) {

            final Date fromOperationDate = stringToDate(fromOperationTime);
            final Date toOperationDate = stringToDate(toOperationTime);

            if (fromOperationDate.after(toOperationDate)) {
                throw new RxConstraintViolationException(12118,
                        Collections.emptySet(), fromToOperationTimeParams);
            }
        }

        // if specified, make sure that all the query parameters are allowed
        if (queryPredicatesByName != null && queryPredicatesByName.size() > 0) {
            final List<String> invalidParameters = queryPredicatesByName.keySet().stream()
                    .filter(param -> !allowedParameters.contains(param)).collect(Collectors.toList());

            if (!invalidParameters.isEmpty()) {
                throw new RxConstraintViolationException(12098,
                        Collections.emptySet(), invalidParameters);
            }

        }

        // validate operation type filter
        final String operationTypeParameter = dataPageQueryParameters.getQueryPredicateValue("operationType");
        if(operationTypeParameter != null) {
            if(!ObjectModificationType.contains(operationTypeParameter)) {
                final List<String> invalidParameters = new ArrayList<String>();
                invalidParameters.add(operationTypeParameter);
                throw new RxConstraintViolationException(12119, Collections.emptySet(), invalidParameters);
            }
        }

        // validate object type filter
        final String objectTypeParameter = dataPageQueryParameters.getQueryPredicateValue("objectType");
        if(objectTypeParameter != null) {
            if(!ObjectType.contains(objectTypeParameter)) {
                final List<String> invalidParameters = new ArrayList<String>();
                invalidParameters.add(objectTypeParameter);
                throw new RxConstraintViolationException(12120, Collections.emptySet(), invalidParameters);
            }
        }
    }

    /**
     * This method converts ISO8601 formatted date to a Date object
     *
     * @param dateString date string to be converted
     * @return Date object for the provided ISO8601 dateString
     */
    public static Date stringToDate(final String dateString) {

        final TimeZone tz = TimeZone.getTimeZone(GMT_TIMEZONE_ID);
        final DateFormat df = new SimpleDateFormat(ISO8601_TIME_FORMAT);
        df.setTimeZone(tz);
        df.setLenient(false);

        Date isoDate = null;

        try {
            isoDate = df.parse(dateString);
        } catch (ParseException e) {
            final List<String> invalidParameters = new ArrayList<String>();
            invalidParameters.add(dateString);
            throw new RxConstraintViolationException(12121,
                    Collections.emptySet(), invalidParameters);
        }

        return isoDate;
    }
}
