package com.zaldetra.arsys.rx.services.email.domain;

/**
 * Object to hold representation of an Email. Unlike TemplateEmail this base
 * representation requires you to alter and maintain (through code) any
 * manipulation of the email body subject prior to passing it to the service.
 * 
 */
public class Email {
	private String messageTo;
	private String messageBody;
	private String messageSubject;
	private String messageFrom;
	private String messageCC;
	private String messageBcc;
	private boolean messageBodyRTF;

	/**
	 * Default constructor for Email object, with no fields specified.
	 * Client should explicitly call setters to populate.
	 */
	public Email() {
		
	}
	
	/**
	 * Constructor for Email object
	 */
	public Email(String messageTo, String messageBody, String messageSubject, String messageFrom, String messageCC, String messageBcc) {
		this.messageTo = messageTo;
		this.messageBody = messageBody;
		this.messageSubject = messageSubject;
		this.messageFrom = messageFrom;
		this.messageCC = messageCC;
		this.messageBcc = messageBcc;
	}
	
	/**
	 * Constructor for Email object
	 */
	public Email(String messageTo, String messageBody, String messageSubject, String messageFrom, String messageCC, String messageBcc, boolean messageBodyRTF) {
		this.messageTo = messageTo;
		this.messageBody = messageBody;
		this.messageSubject = messageSubject;
		this.messageFrom = messageFrom;
		this.messageCC = messageCC;
		this.messageBcc = messageBcc;
		this.messageBodyRTF = messageBodyRTF;
	}

	public String getMessageTo() {
		return messageTo;
	}

	public void setMessageTo(String messageTo) {
		this.messageTo = messageTo;
	}

	public String getMessageBody() {
		return messageBody;
	}

	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	public String getMessageSubject() {
		return messageSubject;
	}

	public void setMessageSubject(String messageSubject) {
		this.messageSubject = messageSubject;
	}

	public String getMessageFrom() {
		return messageFrom;
	}

	public void setMessageFrom(String messageFrom) {
		this.messageFrom = messageFrom;
	}

	public String getMessageCC() {
		return messageCC;
	}

	public void setMessageCC(String messageCC) {
		this.messageCC = messageCC;
	}

	public String getMessageBcc() {
		return messageBcc;
	}

	public void setMessageBcc(String messageBcc) {
		this.messageBcc = messageBcc;
	}
	
	public boolean isMessageBodyRTF() {
		return messageBodyRTF;
	}

	public void setMessageBodyRTF(boolean messageBodyRTF) {
		this.messageBodyRTF = messageBodyRTF;
	}
	
}
