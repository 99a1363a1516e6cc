/*
 * Lists the input value types, each written to JSON as a readable name.
 */
package com.zaldetra.arsys.rx.services.remoting.domain;

import com.fasterxml.jackson.annotation.JsonValue;

public enum InputType {
	STRING("String"), INTEGER("Integer"), DATE("Date"), TIME("Time"), DATETIME(
			"DateTime"), DOUBLE("Double"), BOOLEAN("Boolean"), OBJECT("Object");

	private String name;

	InputType(String name) {
		this.name = name;
	}

	/**
	 * Serialized as the name string, so DATETIME becomes "DateTime".
	 */
	@JsonValue
	public String toJson() {
		return this.name;
	}
}
