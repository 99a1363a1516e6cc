/*
 * Exposes a GET endpoint that turns the request's query string into data page parameters, lets the
 * factory choose a query for them, and returns that query's page as JSON.
 */
package com.zaldetra.arsys.rx.application.datapage;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.RestfulResource;

import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

/**
 * The DataPageResource class implements the /rx/application/datapage RESTful
 * service.
 *
 */
@Path("rx/application/datapage")
public class DataPageResource implements RestfulResource {

	/**
	 * Returns DataPage
	 *
	 * @param uriInfo
	 *            - UriInfo
	 * @return - DataPage
	 */
	@GET
	@Produces("application/json")
	public DataPage get(@Context final UriInfo uriInfo) {
		final Map<String, List<String>> queryParametersByName = uriInfo.getQueryParameters();
		// Every query parameter is passed through unfiltered; DataPageQueryParameters decides how
		// they are interpreted.
		final DataPageQueryParameters dataPageQueryParameters = new DataPageQueryParameters(queryParametersByName);
		// The factory picks the concrete query from these parameters.
		final DataPageQuery dataPageQuery = DataPageQueryFactory.createInstance(dataPageQueryParameters);
		// Any exception thrown while validating or running the query propagates out of this
		// method.
		final DataPage dataPage = dataPageQuery.execute();

		return dataPage;
	}

}
