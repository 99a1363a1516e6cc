package com.zaldetra.arsys.rx.services.chat.domain;

/**
 * Describes action triggered from chatbot dialog node to start the running of the process
 * with predefined in the same node input parameters
 */
public class StartProcessInstanceChatAction extends ProcessInstanceChatAction {
	
}
