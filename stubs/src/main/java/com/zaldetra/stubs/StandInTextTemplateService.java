/*
 * Stand-in for the platform's TextTemplateService (see README, "The stand-in host"): text templates in memory by
 * name; a missing one is the error TextTemplateResource answers 404 for.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.template.domain.TextTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInTextTemplateService {

    private final Map<String, TextTemplate> templatesByName = new ConcurrentHashMap<>();

    private final StandInNotificationHistoryService notifications;

    public StandInTextTemplateService(StandInNotificationHistoryService notifications) {
        this.notifications = notifications;
    }

    public TextTemplate getTextTemplate(String templateName) {
        TextTemplate template = templatesByName.get(templateName);
        if (template == null) {
            throw new RxServicesException(ApplicationErrorCode.TEXT_TEMPLATE_NOT_FOUND_ERROR_CODE, templateName);
        }
        return template;
    }

    public void createTextTemplate(TextTemplate textTemplate) {
        templatesByName.put(textTemplate.getTemplateName(), textTemplate);
        notifications.record("texttemplate", "create");
    }

    public void deleteTextTemplate(String templateName) {
        getTextTemplate(templateName);
        templatesByName.remove(templateName);
        notifications.record("texttemplate", "delete");
    }
}
