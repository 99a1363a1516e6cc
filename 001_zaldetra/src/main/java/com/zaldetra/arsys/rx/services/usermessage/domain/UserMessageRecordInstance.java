/*
 * Wraps a generic record instance of the UserMessage definition, giving typed access to its
 * subject, body, recipient, status and assignee-group fields by storing each under a fixed numeric
 * field id. Every constructor first binds the definition name, and the convenience constructors
 * then fill fields through the setters. Status is stored as its integer code in string form, while
 * the rich-text flag lives only in a Java field, outside the record's field values.
 */
package com.zaldetra.arsys.rx.services.usermessage.domain;

import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Represents a record instance of the "UserMessage" record definition.
 */
@JsonIgnoreProperties({ "fieldInstances" })
public class UserMessageRecordInstance extends RecordInstance {

    // Constants
    public static final int SUBJECT_FIELD_ID = 20000;
    public static final int BODY_FIELD_ID = 20001;
    public static final int RECIPIENT_FIELD_ID = 20002;
    public static final int MODIFIED_DATE_FIELD_ID = 6;
    public static final int STATUS_FIELD_ID = 7;
    public static final String RECORDDEFINITION_NAME = "UserMessage";
    public static final int ASSIGNEE_GROUP_FIELD_ID = 112;

    private boolean messageInRTF;

    public UserMessageRecordInstance() {
        super.setRecordDefinitionName(RECORDDEFINITION_NAME);
    }

    public UserMessageRecordInstance(String subject, String body, String recipients, UserMessageStatus status, String assigneeGroupMembers) {
        // Calling this() first ensures the definition name is set before any field value is
        // written.
        this();
        setSubject(subject);
        setBody(body);
        setRecipient(recipients);
        setStatus(status);
        setAssigneeGroupMembers(assigneeGroupMembers);
    }

    public UserMessageRecordInstance(String subject, String body, String recipients, UserMessageStatus status, String assigneeGroupMembers, boolean isMessageInRTF) {
        this();
        setSubject(subject);
        setBody(body);
        setRecipient(recipients);
        setStatus(status);
        setAssigneeGroupMembers(assigneeGroupMembers);
        setMessageInRTF(isMessageInRTF);
    }

    public String getSubject() {
        return getFieldValue(SUBJECT_FIELD_ID);
    }

    public void setSubject(String subject) {
        setFieldValue(SUBJECT_FIELD_ID, subject);
    }

    public String getBody() {
        return getFieldValue(BODY_FIELD_ID);
    }

    public void setBody(String body) {
        setFieldValue(BODY_FIELD_ID, body);
    }

    public boolean isMessageInRTF() {
        return messageInRTF;
    }

    public void setMessageInRTF(boolean isMessageInRTF) {
        this.messageInRTF = isMessageInRTF;
    }

    public String getRecipient() {
        return getFieldValue(RECIPIENT_FIELD_ID);
    }

    public void setRecipient(String recipient) {
        setFieldValue(RECIPIENT_FIELD_ID, recipient);
    }

    public UserMessageStatus getStatus() {
        // Parses the stored text back to a code, e.g. "1" gives Read; a null or non-numeric value
        // makes parseInt throw NumberFormatException, and an unknown code such as "9" returns
        // null.
        return UserMessageStatus.get(Integer.parseInt((getFieldValue(STATUS_FIELD_ID))));
    }

    public void setStatus(UserMessageStatus status) {
        // Stores the code as text, e.g. Dismissed becomes "2"; a null status throws
        // NullPointerException.
        setFieldValue(STATUS_FIELD_ID, String.valueOf(status.getValue()));
    }

    public String getAssigneeGroupMembers() {
        return getFieldValue(ASSIGNEE_GROUP_FIELD_ID);
    }

    public void setAssigneeGroupMembers(String assigneeGroupMembers) {
        setFieldValue(ASSIGNEE_GROUP_FIELD_ID, assigneeGroupMembers);
    }
}
