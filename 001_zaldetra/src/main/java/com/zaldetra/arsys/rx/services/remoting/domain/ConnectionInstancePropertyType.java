/*
 * Lists the value types a connection instance property can have.
 */
package com.zaldetra.arsys.rx.services.remoting.domain;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ConnectionInstancePropertyType {
	STRING("String"), INTEGER("Integer"), ENCRYPTED_STRING("EncryptedString");

	private String name;

	ConnectionInstancePropertyType(String name) {
		this.name = name;
	}

	/**
	 * Serialized as the display name, so ENCRYPTED_STRING becomes "EncryptedString" in JSON.
	 */
	@JsonValue
	public String toJson() {
		return this.name;
	}
}
