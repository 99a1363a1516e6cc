/*
 * Stand-in for the platform's SystemConfigurationService (see README, "The stand-in host"): the server version
 * from the settings; system configurations in memory per application (the profile tag they are stored under) and
 * name: a single configuration is asked for with a query string (applicationName, filter = the name; the other
 * parameters are not interpreted) or with a bare application name, a list by configuration names; full-text
 * re-indexing re-reads the record instances of the stand-in record service (the stand-in search reads them
 * directly) and reports how many it indexed.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.common.SystemConfiguration;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StandInSystemConfigurationService {

    private final String serverVersion;

    private final StandInRecordService records;

    private final StandInNotificationHistoryService notifications;

    private final Map<String, Map<String, SystemConfiguration>> configurationsByApplication = new LinkedHashMap<>();

    public StandInSystemConfigurationService(String serverVersion, StandInRecordService records,
            StandInNotificationHistoryService notifications) {
        this.serverVersion = serverVersion;
        this.records = records;
        this.notifications = notifications;
    }

    public String startFTSReIndexing() {
        return "Re-indexed " + records.getAllRecordInstances().size() + " record instances.";
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public synchronized void setConfiguration(String profileTag, SystemConfiguration configuration) {
        configurationsByApplication.computeIfAbsent(profileTag, tag -> new LinkedHashMap<>())
                .put(configuration.getName(), configuration);
        notifications.record("systemconfiguration", "update");
    }

    public synchronized SystemConfiguration getConfiguration(String queryString) {
        Map<String, String> query = new HashMap<>();
        if (!queryString.contains("=")) {
            query.put("applicationName", queryString);
        }
        for (String pair : queryString.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String application = query.get("applicationName");
        String name = query.get("filter");
        return configurationsByApplication.entrySet().stream()
                .filter(entry -> application == null || application.equals(entry.getKey()))
                .flatMap(entry -> entry.getValue().values().stream())
                .filter(configuration -> name == null || name.equals(configuration.getName()))
                .findFirst().orElseThrow(() -> new RxServicesException(
                        ApplicationErrorCode.SYSTEM_CONFIGURATION_NOT_FOUND_ERROR_CODE, queryString));
    }

    /** The configurations of any application that bear one of the names. */
    public synchronized List<SystemConfiguration> getConfigurations(List<String> names) {
        return configurationsByApplication.values().stream().flatMap(byName -> byName.values().stream())
                .filter(configuration -> names.contains(configuration.getName())).collect(Collectors.toList());
    }
}
