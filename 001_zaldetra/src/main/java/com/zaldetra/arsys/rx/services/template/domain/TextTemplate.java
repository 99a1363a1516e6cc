/*
 * Holds a template's name and text. Its Identifiable id is the template name, so setTemplateName
 * also changes the id.
 */
package com.zaldetra.arsys.rx.services.template.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;

public class TextTemplate implements Identifiable<String> {
	private String templateName;
	private String text;

	/**
	 * Leaves both fields null, so getId returns null until a name is set.
	 */
	public TextTemplate() {
	}

	public TextTemplate(String templateName, String text) {
		this.templateName = templateName;
		this.text = text;
	}

	public String getTemplateName() {
		return templateName;
	}

	public String getText() {
		return text;
	}

	@Override
	public String getId() {
		return getTemplateName();
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public void setText(String text) {
		this.text = text;
	}

}
