/*
 * Declares a Service that adds, reads and updates notification configurations. Reading selects one
 * configuration by the pair of domain type and usage type.
 */
package com.zaldetra.arsys.rx.services.telemetry.notification;

import com.zaldetra.arsys.rx.services.common.Service;
import com.zaldetra.arsys.rx.services.telemetry.notification.domain.NotificationConfiguration;

public interface NotificationConfigService extends Service {

	void addNotificationConfig(NotificationConfiguration notificationConfig);

	NotificationConfiguration getNotificationConfig(String domainType, String usageType);

	void updateNotificationConfig(NotificationConfiguration notificationConfig);


}
