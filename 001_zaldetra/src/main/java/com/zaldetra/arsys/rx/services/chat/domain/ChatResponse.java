/*
 * Result of one chatbot turn: the updated variables, the current intents and entities, and the
 * reply texts. It also carries a chat action, which Jackson skips during serialization because of
 * @JsonIgnore. The shorter constructor leaves intents and entities null.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.Map;

public class ChatResponse {
	
	private Map<String, Object> chatVariables;
	private Object currentIntents;
	private Object currentEntities;
	private List<ResponseText> outputTexts;
	@JsonIgnore
	private ChatAction chatAction;

	public ChatResponse(Map<String, Object> output, Object currentIntents, Object currentEntities, List<ResponseText> outputTexts) {
		super();
		this.chatVariables = output;
		this.currentIntents = currentIntents;
		this.currentEntities = currentEntities;
		this.outputTexts = outputTexts;
	}

	public ChatResponse(Map<String, Object> output, List<ResponseText> outputTexts) {
		super();
		this.chatVariables = output;
		this.outputTexts = outputTexts;
	}

	public Map<String, Object> getChatVariables() {
		return chatVariables;
	}

	public Object getCurrentIntents() {
		return currentIntents;
	}

	public Object getCurrentEntities() {
		return currentEntities;
	}

	public List<ResponseText> getOutputTexts() {
		return outputTexts;
	}
	
	public void setOutputTexts(List<ResponseText> outputTexts) {
		this.outputTexts = outputTexts;
	}
	
    /**
     * Appends to the list given at construction or by setOutputTexts. A null list throws
     * NullPointerException, and an immutable list, such as one from Collections.emptyList, throws
     * UnsupportedOperationException.
     */
    public void addOutputText(ResponseText outputText) {
        outputTexts.add(outputText);
    }
    
	public ChatAction getChatAction() {
		return chatAction;
	}

	public void setChatAction(ChatAction chatAction) {
		this.chatAction = chatAction;
	}
	
}
