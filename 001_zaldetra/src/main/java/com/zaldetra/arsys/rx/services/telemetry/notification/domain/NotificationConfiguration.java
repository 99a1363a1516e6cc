package com.zaldetra.arsys.rx.services.telemetry.notification.domain;

public class NotificationConfiguration {
	private String domain;
	private String action;

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
