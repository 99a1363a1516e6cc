/*
 * Stand-in for the platform's SmartAppVersionConfigService (see README, "The stand-in host"): the configurations
 * in memory per application and version; update stores the configuration under the application and version it
 * names; a missing one is the error SmartAppVersionConfigResource answers 404 for.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.smartappversionconfig.domain.SmartAppVersionConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StandInSmartAppVersionConfigService {

    private final Map<String, SmartAppVersionConfig> configsByAppAndVersion = new LinkedHashMap<>();

    private final StandInNotificationHistoryService notifications;

    public StandInSmartAppVersionConfigService(StandInNotificationHistoryService notifications) {
        this.notifications = notifications;
    }

    public synchronized SmartAppVersionConfig get(String appName, String appVersionId) {
        SmartAppVersionConfig config = configsByAppAndVersion.get(appName + "/" + appVersionId);
        if (config == null) {
            throw new RxServicesException(ApplicationErrorCode.SMART_APP_NOT_FOUND_ERROR_CODE,
                    appName + "/" + appVersionId);
        }
        return config;
    }

    /** The application's configurations in the given status (the resource asks for "Active"). */
    public synchronized List<SmartAppVersionConfig> getVersions(String appName, String status) {
        return configsByAppAndVersion.values().stream()
                .filter(config -> appName.equals(config.getAppName()) && status.equals(config.getStatus()))
                .collect(Collectors.toList());
    }

    public synchronized void update(SmartAppVersionConfig config) {
        configsByAppAndVersion.put(config.getAppName() + "/" + config.getAppVersionId(), config);
        notifications.record("smartappversionconfig", "update");
    }

    public synchronized void delete(String appName, String appVersionId) {
        get(appName, appVersionId);
        configsByAppAndVersion.remove(appName + "/" + appVersionId);
        notifications.record("smartappversionconfig", "delete");
    }
}
