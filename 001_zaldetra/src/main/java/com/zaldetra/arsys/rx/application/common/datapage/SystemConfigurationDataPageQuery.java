/*
 * Answers a data-page request for system configuration entries named in the "name" query
 * predicate. execute first validates that the page size is infinite and that a name predicate
 * exists, then splits that predicate's right operand on commas and asks the system configuration
 * service for those entries. The result is wrapped in a single page whose total count is the list
 * size.
 */
package com.zaldetra.arsys.rx.application.common.datapage;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.common.SystemConfigurationService;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.transaction.annotation.Isolation;

/**
 * Serves only a complete, unpaged list, reading its inputs from the parameters stored by the base
 * class constructor.
 */
public class SystemConfigurationDataPageQuery extends DataPageQuery {

	// Constants
	// ---------

	/**
	 * The property selection string for the system configuration name property.
	 */
	private static final String SYSTEM_CONFIG_NAME_PROPERTY_SELECTION = "name";

	// Constructors
	// ------------

	/**
	 * Public constructor.
	 *
	 * @param dataPageQueryParameters
	 *            The parameters to perform this query.
	 */
	public SystemConfigurationDataPageQuery(final DataPageQueryParameters dataPageQueryParameters) {
		super(dataPageQueryParameters);
	}

	// DataPageQuery Interface
	// -----------------------

	/**
	 * @see com.zaldetra.arsys.rx.services.common.DataPageQuery#execute()
	 */
	@Override
	@RxInstanceTransactional(readOnly = true, isolation = Isolation.DEFAULT, rollbackFor = Exception.class)
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
	public DataPage execute() {
		// Must run before getNameParamValue, which looks up the "name" predicate with no check of
		// its own and relies on validate having confirmed the key is present.
		validate();
		DataPage dataPage = null;
		List systemConfigs = new ArrayList<>();

		final SystemConfigurationService systemService = ServiceLocator.getSystemConfigurationService();

		// Extract parameter value
		DataPageQueryParameters dataPageQueryParams = getDataPageQueryParameters();
		final List<String> requestedSystemConfigs = getNameParamValue(dataPageQueryParams.getQueryPredicatesByName());

		// With no names to look up, the service is not called and execute returns null rather than
		// an empty page.
		if ((requestedSystemConfigs != null) && (!requestedSystemConfigs.isEmpty())) {

			systemConfigs = systemService.getConfigurations(requestedSystemConfigs);
			// The list size doubles as the total count because validate only allows one infinite
			// page.
			dataPage = new DataPage(systemConfigs.size(), systemConfigs);
		}

		return dataPage;
	}

	// Private Methods
	// ---------------

	private List<String> getNameParamValue(final Map<String, QueryPredicate> queryPredicatesByName) {
		List<String> systemConfigs = null;

		final QueryPredicate nameQueryPredicate = queryPredicatesByName
				.get(SYSTEM_CONFIG_NAME_PROPERTY_SELECTION);
		// The right operand carries every requested name in one string, for example "a,b".
		final String commaSeperatedSystemConfigList = nameQueryPredicate.getRightOperand();

		if ((commaSeperatedSystemConfigList != null) && (commaSeperatedSystemConfigList.length() > 0)) {
			// The split keeps whitespace and drops trailing empties: "a, b," becomes ["a", " b"],
			// and each piece is passed to the service as given.
			systemConfigs = new ArrayList<String>(Arrays.asList(commaSeperatedSystemConfigList.split(",")));
		}
		return systemConfigs;
	}

	private void validate() {
		final DataPageQueryParameters dataPageQueryParams = getDataPageQueryParameters();
		final Integer pageSize = dataPageQueryParams.getPageSize();
		// Any finite page size is rejected, since the service returns all requested entries at
		// once.
		if (pageSize != DataPage.INFINITE_PAGE_SIZE) {
			throw new IllegalArgumentException("The pageSize parameter must be set to -1 (infinite).");
		}
		final Map<String, QueryPredicate> queryPredicatesByName = dataPageQueryParams.getQueryPredicatesByName();
		// A null or empty map fails the same way as a missing "name" key.
		if ((queryPredicatesByName == null) || (queryPredicatesByName.isEmpty())
				|| (!queryPredicatesByName.containsKey(SYSTEM_CONFIG_NAME_PROPERTY_SELECTION))) {
			throw new IllegalArgumentException("The name parameter must be sent.");
		}
	}
}
