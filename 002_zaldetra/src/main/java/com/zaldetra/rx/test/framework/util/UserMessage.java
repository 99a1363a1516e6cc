/*
 * Holds one user message's identifier, recipient, subject, body and timestamp as read-only values.
 * The JSON constructor reads each field and passes it to the plain constructor, so both paths fill
 * the same fields.
 */
package com.zaldetra.rx.test.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMessage {
	
	private String displayId;
	private String recipient;
	private String subject;
	private String body;
	private Date timestamp;
	
	/**
	 * JSON objects store the fields under these numeric string keys rather than under the field
	 * names.
	 */
	public static final String USER_MESSAGE_DISPLAY_ID = "1";
	public static final String USER_MESSAGE_RECIPIENT = "20002";
	public static final String USER_MESSAGE_SUBJECT = "20000";
	public static final String USER_MESSAGE_BODY = "20001";
	public static final String USER_MESSAGE_DATE = "3";
	
	public UserMessage(String displayId, String recipient, String subject, String body, Date timestamp) {
		this.displayId = displayId;
		this.recipient = recipient;
		this.subject = subject;
		this.body = body;
		this.timestamp = timestamp;
	}
	
	/**
	 * Every key must be present, or getString throws JSONException. The date text needs
	 * milliseconds and an offset such as +0100 or Z, or parsing throws ParseException.
	 */
	public UserMessage(JSONObject messageObject) throws JSONException, ParseException {
		this(messageObject.getString(USER_MESSAGE_DISPLAY_ID),
			 messageObject.getString(USER_MESSAGE_RECIPIENT),
			 messageObject.getString(USER_MESSAGE_SUBJECT),
			 messageObject.getString(USER_MESSAGE_BODY),
			 new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXX").parse(
					 messageObject.getString(USER_MESSAGE_DATE)));
	}

	public String getDisplayId() {
		return displayId;
	}

	public String getRecipient() {
		return recipient;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public Date getTimestamp() {
		return timestamp;
	}

}
