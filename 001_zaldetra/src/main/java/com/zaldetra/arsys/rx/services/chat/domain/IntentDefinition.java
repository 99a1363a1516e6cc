package com.zaldetra.arsys.rx.services.chat.domain;

import java.util.List;

public class IntentDefinition {
	private String name;
	private List<String> examples;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getExamples() {
		return examples;
	}

	public void setExamples(List<String> examples) {
		this.examples = examples;
	}
}
