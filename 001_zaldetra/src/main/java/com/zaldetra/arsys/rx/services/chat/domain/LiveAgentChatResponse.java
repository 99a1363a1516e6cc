/*
 * Carries a live-agent session state and the chat messages to return, filled either by the
 * two-argument constructor or by setters after the no-argument one.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import java.util.List;

public class LiveAgentChatResponse {
	private LiveAgentChatContext.SessionState state;
	private List<ChatText> messages;

	
	public LiveAgentChatResponse() {
	}

	/**
	 * Keeps the given list reference, so later changes to the caller's list show here.
	 */
	public LiveAgentChatResponse(LiveAgentChatContext.SessionState state, List<ChatText> messages) {
        super();
        this.state = state;
        this.messages = messages;
    }

    public LiveAgentChatContext.SessionState getState() {
		return state;
	}

	public void setState(LiveAgentChatContext.SessionState state) {
		this.state = state;
	}

	public List<ChatText> getMessages() {
        return messages;
    }

    public void setMessages(List<ChatText> messages) {
        this.messages = messages;
    }
}
