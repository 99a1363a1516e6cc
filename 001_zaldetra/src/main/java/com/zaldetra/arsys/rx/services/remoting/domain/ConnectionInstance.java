package com.zaldetra.arsys.rx.services.remoting.domain;

import java.util.Map;

public class ConnectionInstance {
	private String displayId;
	private Map<String, String> properties;

	public String getDisplayId() {
		return displayId;
	}

	public void setDisplayId(String displayId) {
		this.displayId = displayId;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
}
