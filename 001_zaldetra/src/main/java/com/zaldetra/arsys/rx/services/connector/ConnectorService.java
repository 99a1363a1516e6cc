package com.zaldetra.arsys.rx.services.connector;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.connector.domain.ConnectorActionDescriptor;

import java.util.List;
import java.util.Map;

/**
 * Connector service allow to access connector configuration definitions in the
 * hierarchical path /Connectors/[vendor]/[name]/[connector-version]
 * 
 */
public interface ConnectorService {

	/** constants defined for the connector action API */
	// constants for the 'type'
	public static final String CONNECTOR_ACTION_TYPE_NAME = "connector"; 

	// constants to be used as keys of a map to store the attribute names and values.
	public static final String CONNECTOR_ID_NAME = "connectorId";
	public static final String CONNECTOR_NAME_NAME = "connectorName";
	public static final String CONFIG_ID_NAME = "configId";
	public static final String PROFILE_ID_NAME = "profileId";
	public static final String ACTION_NAME_NAME = "actionName";

	/**
	 * Provides the connection instance attributes for a connection.
	 * 
	 * @param connectorId
	 *            the id of the connector (for connector v1) or connector
	 *            instance (for connector v2)
	 * @param configId
	 *            the id of the connection configuration
	 * @return the set of key value pairs which define the connection instance
	 */
	public Map<String, Object> getConnectionInstance(String connectorId, String configId);

	/**
	 * Provides the connection instance attributes for a connection.
	 * 
	 * @param connectorId
	 *            the id of the connector (for connector v1) or connector
	 *            instance (for connector v2)
	 * @param configId
	 *            the id of the connection configuration
	 * @param profileId
	 *            the id of the platform profile which matches the connection
	 * @return the set of key value pairs which define the connection instance
	 */
	public Map<String, Object> getConnectionInstance(String connectorId, String configId, String profileId);

	List<Map<String, Object>> getConnectionInstancesByOwnerKeys(String connectorId, List<String> ownerKeys);

	/**
	 * Returns connector action descriptors as defined in the design time registration of connector definition.
	 * @param connectorId
	 * @param configId
	 * @return
	 */
	public List<ConnectorActionDescriptor> getConnectorActionDescriptors(String connectorId, String configId);
	
	public DataPage getConnectorDataPage(DataPageQueryParameters queryParams);

	public DataPage getConnectorConfigDataPage(DataPageQueryParameters queryParams);
	
	/**
	 * execute a named action in a connector which can return some
	 * data, but it can also initiate another process to act on the connector
	 * asynchronously and the result comes back later.
	 * @param connectorId: the unique id of the connector
	 * @param configId: the unique id of the connector config used for this action execution
	 * @param profileId: the optional id of the profile used for this action execution
	 * @param actionName: the name of the action to execute
	 * @param inputParams: The input params of the action.
	 * @return The results of invoking the remote actions.
	 */
	public Object executeAction(String connectorId, String configId, String profileId, String actionName, Map<String, Object> inputParams);
}
