/*
 * Abstract dialog-node chat action that adds the name of a process definition for its subclasses
 * to use.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

public abstract class ProcessInstanceChatAction extends DialogNodeChatAction {
	private String processDefinitionName;
	public String getProcessDefinitionName() {
		return processDefinitionName;
	}
	public void setProcessDefinitionName(String processDefinitionName) {
		this.processDefinitionName = processDefinitionName;
	}
}
