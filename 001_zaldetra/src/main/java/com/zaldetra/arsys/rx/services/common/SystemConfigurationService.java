package com.zaldetra.arsys.rx.services.common;

import java.util.List;

/**
 * This interface contains methods for reading and updating system configuration.
 */
public interface SystemConfigurationService {
	/**
	 * This method returns maximum allowed page size for Restful API
	 *
	 * @return maximum allowed page size
	 */
	Integer getRxMaxAllowedPageSize();

	/**
	 * This method starts full text search re indexing on server
	 *
	 * @return operation's status info
	 */
	String startFTSReIndexing();

	/**
	 * @return whether the server is single tenant
	 */
	boolean isSingleTenant();

	/**
	 * @return developer-id
	 */
	String getDeveloperId();

	/**
	 * @return server version
	 */
	String getServerVersion();

	/**
	 * @return whether experimental features are enabled or not
	 */
	boolean isExperimentalFeaturesEnabled();


	/**
	 * Get configuration for the given component type.
	 *
	 * @param queryString
	 * @return configuration data
	 */
	SystemConfiguration getConfiguration(String queryString);

	/**
	 * Gets configuration for the given configuration names.
	 *
	 * @param configNames
	 *            Configuration names that need data from server.
	 * @return configuration data along with configuration names
	 *
	 */
	List<SystemConfiguration> getConfigurations(List<String> configNames);

	/**
	 * Update configuration for the given component type
	 */
	void setConfiguration(String queryString, SystemConfiguration sysCfg);

	/**
	 * @return Gets list of all configuration options.
	 */
	List<SystemConfigurationOption> getAvailableOptions();

	/**
	 * @return Gets list of all enabled cognitive services
	 */
	String getEnabledCognitiveServices();

	/**
	 * Gets System configuration options.
	 *
	 * @param componentType
	 *            Component type. eg. COGNITIVE_SERVICES
	 * @param configType
	 *            Cognitive service name. eg. COMPREHEND,TRANSLATE,VISION
	 * @param dataType
	 *            eg. SINGLE, MULTIPLE
	 * @return list of system configuration options.
	 */
	List<SystemConfigurationOption> getConfigurationOptionsByComponentType(String componentType, String configType,
			String dataType);

	/**
	 * returns System configuration options.
	 *
	 * @param componentType
	 *            Component type. eg. COGNITIVE_SERVICES
	 * @param configType
	 *            Cognitive service name. eg. COMPREHEND,TRANSLATE,VISION
	 * @param name
	 *            Name of the configuration option
	 * @return System configuration option
	 */
	SystemConfigurationOption getConfigurationOption(String componentType, String configType, String name, String dataType);
}
