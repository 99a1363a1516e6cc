/*
 * Stand-in for the platform's NotificationConfigService (see README, "The stand-in host"): notification
 * configurations in memory per domain and action; a missing one is the error NotificationConfigResource answers
 * 404 for. One without a domain or an action is refused.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.telemetry.notification.domain.NotificationConfiguration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

public class StandInNotificationConfigService {

    private final Map<String, NotificationConfiguration> configsByDomainAndAction = new ConcurrentHashMap<>();

    public void addNotificationConfig(NotificationConfiguration config) {
        if (StringUtils.isBlank(config.getDomain()) || StringUtils.isBlank(config.getAction())) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The notification configuration needs a domain and an action");
        }
        configsByDomainAndAction.put(config.getDomain() + "/" + config.getAction(), config);
    }

    public NotificationConfiguration getNotificationConfig(String domain, String action) {
        NotificationConfiguration config = configsByDomainAndAction.get(domain + "/" + action);
        if (config == null) {
            throw new RxServicesException(ApplicationErrorCode.NOTIFICATION_CONFIG_NOT_FOUND_ERROR_CODE,
                    domain + "/" + action);
        }
        return config;
    }

    public void updateNotificationConfig(NotificationConfiguration config) {
        getNotificationConfig(config.getDomain(), config.getAction());
        addNotificationConfig(config);
    }

    boolean isConfigured(String domain, String action) {
        return configsByDomainAndAction.containsKey(domain + "/" + action);
    }
}
