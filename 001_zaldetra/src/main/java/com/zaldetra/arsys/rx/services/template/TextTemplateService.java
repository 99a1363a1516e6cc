/*
 * Declares creating, fetching and deleting text templates by name. Resolve takes an already
 * fetched TextTemplate, a language and a parameter map, and returns a String.
 */
package com.zaldetra.arsys.rx.services.template;

import com.zaldetra.arsys.rx.services.template.domain.TextTemplate;

import java.util.Map;

/**
 * @see TextTemplate
 */
public interface TextTemplateService {

	TextTemplate getTextTemplate(String templateName);

	String resolve(TextTemplate template, String language, Map<String, Object> parameters);

	void createTextTemplate(TextTemplate textTemplate);

	void deleteTextTemplate(String templateName);

}
