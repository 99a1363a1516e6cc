/*
 * Extends an action group description with the list of property descriptors that a connection
 * instance of this connector has.
 */
package com.zaldetra.arsys.rx.services.remoting.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown properties are skipped when reading, and null fields are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ConnectorDescriptor extends ActionGroupDescriptor {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty list, so a fresh descriptor returns an empty list rather than null. The
	 * getter hands out this same list, so callers can add to it directly. If the setter is given
	 * null, the NON_NULL rule drops the field from the JSON output.
	 */
	private List<ConnectionInstancePropertyDescriptor> connectionInstanceProperties = new ArrayList<ConnectionInstancePropertyDescriptor>();

	public List<ConnectionInstancePropertyDescriptor> getConnectionInstanceProperties() {
		return connectionInstanceProperties;
	}

	public void setConnectionInstanceProperties(List<ConnectionInstancePropertyDescriptor> connectionInstanceProperties) {
		this.connectionInstanceProperties = connectionInstanceProperties;
	}
}
