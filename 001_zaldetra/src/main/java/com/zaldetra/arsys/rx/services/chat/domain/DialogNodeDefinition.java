package com.zaldetra.arsys.rx.services.chat.domain;

public class DialogNodeDefinition {
	private String intent;
	private String response;

	public String getIntent() {
		return intent;
	}

	public void setIntent(String intent) {
		this.intent = intent;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}
}
