/*
 * Declares service-level access to SmartAppVersionConfig records, looked up by app name plus app
 * version id or grouped by app type. Each method here has the same signature as a method in
 * SmartAppVersionConfigRepository.
 */
package com.zaldetra.arsys.rx.services.smartappversionconfig;

import com.zaldetra.arsys.rx.services.smartappversionconfig.domain.SmartAppVersionConfig;

import java.util.List;
import java.util.Map;

public interface SmartAppVersionConfigService {
	SmartAppVersionConfig get(String appName, String appVersionId);
	List<SmartAppVersionConfig> getVersions(String appName, String appType);
	Map<String, String> getAppVersionMap(String appType);
	Map<String,SmartAppVersionConfig> getAppConfigMap(String appType);
	void update(SmartAppVersionConfig smartAppVersionConfig);
	void delete(String appName, String appVersionId);
	
	SmartAppVersionConfig getCurrentVersion(String appName);
	boolean isNotParticipateInOptin(String appName);

}
