package com.zaldetra.arsys.rx.services.usermessage;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.util.Map;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Supports sending user messages to other users.
 */
public interface UserMessageService {

    /**
     * Sends a message to the given recipients.
     * 
     * @param recipients The recipients of the message.
     *                   These can be specified in any combination of user
     *                   or group names as a comma-separated list.
     * @param subject The subject of the message.
     * @param body The body of the message.
     */
    void sendUserMessage(@NotBlank String recipients, @NotBlank String subject, @NotBlank String body);

    /**
     * Sends a message to the given recipients.
     *
     * @param recipients Recipients of the message.
     * @param subject Subject of the message.
     * @param body Message body.
     * @param assigneeGroupMembers Members of the assignee group of the message.
     * @param sender Set to the value of the sender.
     * @param attachments A delimited string of guids of the attachments of the message.
     */
    void sendUserMessage(
            @NotBlank String recipients,
            String subject,
            @NotBlank String body,
            @NotBlank String assigneeGroupMembers,
            String sender,
            String attachments);

    /**
     * Sends an alert message to the given recipients.
     * 
     * @param recipients The recipients of the alert message. These can be specified in any combination of
     *                   user or group names as a comma-separated list.
     * @param subject The subject of the alert message.
     * @param messageTxt The body of the alert message.
     */
    void sendAlert(
            String recipients,
            String subject,
            String messageTxt);

    /**
     * Sends an alert message using a template to the given recipients.
     * 
     * @param recipients The recipients of the alert message. These can be specified in any combination of
     *                   user or group names as a comma-separated list.
     * @param template The name of a Notification Template to use.
     * @param messageTxt The body of the alert message.
     * @param subject The subject of the alert message.
     * @param locale The Locale of Notification Template.
     * @param charactorSet The CharactorSet to encode the message.
     */
    void sendAlertUsingTemplate(
            String recipients,
            String template,
            String messageTxt,
            String subject,
            String locale,
            String charactorSet);

    /**
     * Get Usermessages for the currently logged-in user from the Usermessage form.
     * 
     * @param queryParameters Query paramters for the search.
     * @return DataPage
     */
    DataPage getUserMessages(DataPageQueryParameters queryParameters);

    /**
     * Update the state of the given user messages.
     *
     * @param userMessageIdsById List of usermessage ids and their status.
     */
    void updateStateOfUserMessages(Map<String, String> userMessageIdsById);
}
