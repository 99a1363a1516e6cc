/*
 * Declares persistence for SmartAppVersionConfig records. It inherits CRUD by String id and adds
 * lookups and changes keyed by app name and app version id, per-app-type maps, and current-version
 * and opt-in queries.
 */
package com.zaldetra.arsys.rx.services.smartappversionconfig.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.smartappversionconfig.domain.SmartAppVersionConfig;

import java.util.List;
import java.util.Map;

public interface SmartAppVersionConfigRepository extends CrudRepository<SmartAppVersionConfig, String> {
	
	/**
	 * Looks a record up by the name and version pair, not by the guid that getId returns.
	 */
	SmartAppVersionConfig get(String appName, String appVersionId);

	List<SmartAppVersionConfig> getVersions(String appName , String appType);

	void update(SmartAppVersionConfig smartAppVersionConfig);

	void delete(String appName, String appVersionId);
	
	Map<String, String> getAppVersionMap(String appType);

	Map<String, SmartAppVersionConfig> getAppConfigMap(String appType); 
	
	SmartAppVersionConfig getCurrentVersion(String appName);
	
	boolean isNotParticipateInOptin(String appName);
}
