package com.zaldetra.arsys.rx.services.common;

import com.zaldetra.arsys.rx.services.bundle.Registerable;

/**
 * Base class for all data page query implementations.
 *
 */
public abstract class DataPageQuery implements Registerable {

    private final DataPageQueryParameters dataPageQueryParameters;
	
    /**
     * Constructs data page query with query parameters.
     * @param dataPageQueryParameters are the parameters used to build the query.
     */
	public DataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
		super();
		this.dataPageQueryParameters = dataPageQueryParameters;
	}

	/**
     * Where the actual work of the query is performed.
     * @return a data page.
     */
    public abstract DataPage execute();

    protected DataPageQueryParameters getDataPageQueryParameters() {
    	return this.dataPageQueryParameters;
    }

}
