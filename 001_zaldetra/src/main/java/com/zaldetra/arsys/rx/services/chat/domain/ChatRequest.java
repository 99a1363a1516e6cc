/*
 * Input for one chatbot turn: the user's text, the conversation variables, and the current intents
 * and entities, held as untyped Objects. The two-argument constructor leaves intents and entities
 * null, and only the variables map can be replaced after construction.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import java.util.Map;

public class ChatRequest {

	private String inputText;
	/**
	 * Stored as the given reference, not copied, so later changes by the caller show through.
	 */
	private Map<String, Object> chatVariables;
	private Object currentIntents;
	private Object currentEntities;

	public ChatRequest(Map<String, Object> chatVariables, Object currentIntents, Object currentEntities, String inputText) {
		super();
		this.chatVariables = chatVariables;
		this.currentIntents = currentIntents;
		this.currentEntities = currentEntities;
		this.inputText = inputText;
	}

	public ChatRequest(Map<String, Object> chatVariables, String inputText) {
		super();
		this.chatVariables = chatVariables;
		this.inputText = inputText;
	}

	public Object getCurrentIntents() {
		return currentIntents;
	}

	public Object getCurrentEntities() {
		return currentEntities;
	}

	public Map<String, Object> getChatVariables() {
		return chatVariables;
	}

	public void setChatVariables(Map<String, Object> chatVariables) {
		this.chatVariables = chatVariables;
	}

	public String getInputText() {
		return inputText;
	}

}
