package com.zaldetra.arsys.rx.services.chat.domain;

public class ResponseText {
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
