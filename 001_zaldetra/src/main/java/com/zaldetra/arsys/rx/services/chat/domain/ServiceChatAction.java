/*
 * Concrete dialog-node chat action that adds one field, the name of an action type.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

public class ServiceChatAction extends DialogNodeChatAction {
	private String actionTypeName;

	public String getActionTypeName() {
		return actionTypeName;
	}

	public void setActionTypeName(String actionTypeName) {
		this.actionTypeName = actionTypeName;
	}
}
