/*
 * Holds one notification history entry as plain fields with getters and setters: domain, action,
 * date, receipents, threshold and consumed capacity. It also has a toString that prints every
 * field.
 */
package com.zaldetra.arsys.rx.services.telemetry.notification.domain;

public class Notification {
	private String domain;
	private String action;
	/**
	 * The date is kept as a String, so this class does no parsing or format checking.
	 */
	private String notificationDate;
	private String receipents;
	/**
	 * Stored as text, so this class neither checks nor compares thresholds.
	 */
	private String thresholdReached;
	/**
	 * A primitive int that defaults to 0, so an unset capacity cannot be told apart from zero.
	 */
	private int consumedCapacity;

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

	public String getNotificationDate() {
		return notificationDate;
	}

	public void setNotificationDate(String notificationDate) {
		this.notificationDate = notificationDate;
	}

	public String getReceipents() {
		return receipents;
	}

	public void setReceipents(String receipents) {
		this.receipents = receipents;
	}

	public String getThresholdReached() {
		return thresholdReached;
	}

	public void setThresholdReached(String thresholdReached) {
		this.thresholdReached = thresholdReached;
	}

	public int getConsumedCapacity() {
		return consumedCapacity;
	}

	public void setConsumedCapacity(int consumedCapacity) {
		this.consumedCapacity = consumedCapacity;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Notification [domain=")
				.append(domain)
				.append(", action=")
				.append(action)
				.append(", notificationDate=")
				.append(notificationDate)
				.append(", receipents=")
				.append(receipents)
				.append(", thresholdReached=")
				.append(thresholdReached)
				.append(", consumedCapacity=")
				.append(consumedCapacity)
				.append("]");
		return builder.toString();
	}



}
