package com.zaldetra.arsys.rx.services.definitionhistory;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

/**
 * Represents definition history service to retrieve data from service history
 * store Service API respects ac-common service filter format
 * 
 * @see DataPage
 * @see DataPageQueryParameters
 * 
 */
public interface DefinitionHistoryService {

	// @formatter:off 
	
	/**
	 * Object type parameter may have following case-insensitive values.
	 * This will enable client to create query filter without takinging a 
	 * look at the acutal RDefinition values. 
	 * Following is enum like readonly values which will map to commonly 
	 * used RDefinition byte values
	 * 1 = Form (Regular Form + Join Forms + ViewForms)
	 * 2 = Active Link (Regular Active Link + Sub-Active Link)
	 * 3 = Filter Definition
	 * 4 = Escalation Definition
	 * 5 = Image Definition
	 * 6 = Application Definition
	 */
	public static final String OBJECT_TYPE = "objectType";

	/**
	 * Name of definition
	 */
	public static final String NAME = "name";

	/**
	 * Name of user who submitted likes
	 */
	public static final String SUBMITTER = "user";

	/**
	 * Operation Types
	 * 1 = Push
	 * 2 = Get
	 * 3 = Delete
	 * 4 = Update
	 */
	public static final String OPERATION_TYPE = "operationType";

	/**
	 * Operation from Time parameter
	 */
	public static final String FROM_OPERATION_TIME = "fromOperationTime";

	/**
	 * Operation to Time parameter
	 */
	public static final String TO_OPERATION_TIME = "toOperationTime";

	/**
	 * Get Entire Data page with all data in given query parameters
	 * 
	 * @param queryParams
	 *            paramters
	 * @see DataPage
	 * 
	 * 
	 * Example1: if only from time is provided then all data where date is gt or equals to given from time will get picked
	 * 	
	 * 	fromOperationTime	userid123	Example: 1366357101	Returns data for given userid with date greater than or equals to given date
			
	 * Example2: if only to time is provided then all data where date is lt to given to time will get picked
	 * 	Parameter	User	value
	 * 	fromOperationTime	userid123	Example: 1366257101	Returns data for given userid with date greater than to given date
	 * 	
	 * Example3: if both are provided and different then range will be used and end dates will be included
	 * 	Parameter	User	value
	 * 	fromOperationTime	userid123	Example: 1366257101	userid123
	 * 	toOperationTime		Example: 1366357101	Returns data for userid123 with date between and including 1366257101 thru 1366357101
	 *
	 * Example4: if both are provided and with same value then range will be ignored
	 * 	Parameter	User	value	userid123
	 * 	fromOperationTime		Example: 1366257101
	 * 	toOperationTime		Example: 1366257101	Returns data for userid123 with date equals to 1366257101
	 * 
	 */	
	public DataPage getDefinitionHistoryDataPage(DataPageQueryParameters queryParams);
	
}
