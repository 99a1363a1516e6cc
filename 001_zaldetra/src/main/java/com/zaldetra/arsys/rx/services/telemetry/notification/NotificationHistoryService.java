/*
 * Declares a Service that returns notification history as a list of Notification objects, selected
 * by domain type and usage type.
 */
package com.zaldetra.arsys.rx.services.telemetry.notification;

import com.zaldetra.arsys.rx.services.common.Service;
import com.zaldetra.arsys.rx.services.telemetry.notification.domain.Notification;

import java.util.List;

public interface NotificationHistoryService extends Service {

	List<Notification> getHistoryRecords(String domainType, String usageType);
	
	
}
