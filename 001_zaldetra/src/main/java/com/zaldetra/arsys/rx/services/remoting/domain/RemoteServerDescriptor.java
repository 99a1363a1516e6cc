/*
 * Describes what a remote server offers: its connectors and its action groups, read from and
 * written to JSON.
 */
package com.zaldetra.arsys.rx.services.remoting.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class RemoteServerDescriptor {

	/**
	 * Both lists start empty, so a descriptor deserialized without these properties still returns
	 * empty lists.
	 */
	private List<ConnectorDescriptor> connectors = new ArrayList<ConnectorDescriptor>();
	private List<ActionGroupDescriptor> actionGroups = new ArrayList<ActionGroupDescriptor>();

	/**
	 * The getters return the stored lists themselves, so changes made by callers show up in this
	 * descriptor.
	 */
	public List<ConnectorDescriptor> getConnectors() {
		return connectors;
	}
	
	public List<ActionGroupDescriptor> getActionGroups() {
		return actionGroups;
	}

	/**
	 * The setters replace the lists outright; passing null means the NON_NULL rule drops that
	 * property from the JSON.
	 */
	public void setConnectors(List<ConnectorDescriptor> connectors) {
		this.connectors = connectors;
	}

	public void setActionGroups(List<ActionGroupDescriptor> actionGroups) {
		this.actionGroups = actionGroups;
	}

}
