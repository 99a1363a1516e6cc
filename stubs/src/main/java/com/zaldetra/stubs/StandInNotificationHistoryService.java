/*
 * Stand-in for the platform's NotificationHistoryService (see README, "The stand-in host"). The host's stand-ins
 * call record(domain, action) when they create, update or delete something; when a notification is configured for
 * that domain and action, a notification to the administrator of the settings is recorded and delivered to him as a
 * user message.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.telemetry.notification.domain.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class StandInNotificationHistoryService {

    private final StandInNotificationConfigService configs;

    private final StandInUserMessageService userMessages;

    private final String administrator;

    private final List<Notification> notifications = new ArrayList<>();

    public StandInNotificationHistoryService(StandInNotificationConfigService configs,
            StandInUserMessageService userMessages, String administrator) {
        this.configs = configs;
        this.userMessages = userMessages;
        this.administrator = administrator;
    }

    /** Called by the host's stand-ins: action is "create", "update" or "delete". */
    void record(String domain, String action) {
        if (!configs.isConfigured(domain, action)) {
            return;
        }
        Notification notification = new Notification();
        notification.setDomain(domain);
        notification.setAction(action);
        notification.setNotificationDate(StandInDefinitionHistoryService.now());
        notification.setReceipents(administrator);
        synchronized (this) {
            notifications.add(notification);
        }
        userMessages.send(administrator, "Notification: " + domain + " " + action, notification.toString());
    }

    /** The recorded notifications, oldest first; a null domain or action matches all. */
    public synchronized List<Notification> getHistoryRecords(String domain, String action) {
        return notifications.stream()
                .filter(n -> (domain == null || domain.equals(n.getDomain()))
                        && (action == null || action.equals(n.getAction())))
                .collect(Collectors.toList());
    }
}
