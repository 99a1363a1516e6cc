/*
 * Carries the health result for one connection instance: its id, a STATUS value and a message,
 * exchanged as JSON and printable for logs.
 */
package com.zaldetra.arsys.rx.services.remoting.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Unknown JSON properties are ignored on read, and null fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ConnectionInstanceHealth {

	public enum STATUS {
		CONNECTION_SUCCESSFUL, NO_RESPONSE, RESPONSE_TIMEOUT, UNAUTHORIZED, TARGET_NOT_READY, OK;
	}

	private String id;
	private STATUS state;
	private String message;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public STATUS getState() {
		return state;
	}

	public void setState(STATUS state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		// The label reads ConnectionInstanceHealthDescriptor; with id a1, state OK and no message
		// the result is "ConnectionInstanceHealthDescriptor [id=a1, state=OK, message=null]".
		StringBuilder sb = new StringBuilder("ConnectionInstanceHealthDescriptor [id=");
		sb.append(this.id);
		sb.append(", state=").append(this.state);
		sb.append(", message=").append(this.message);
		sb.append("]");
		return sb.toString();
	}
}
