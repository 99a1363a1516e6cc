/*
 * Bean for one entity value with its alternative strings; alternativeType says whether those
 * strings are synonyms or patterns.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import java.util.List;

public class EntityValue {
	public enum AlternativeValuesType {
		SYNONYMS,
		PATTERNS
	}
	
	private AlternativeValuesType alternativeType;
	private String value;
	private List<String> alternativeValues;

	public AlternativeValuesType getAlternativeType() {
		return alternativeType;
	}

	public void setAlternativeType(AlternativeValuesType alternativeType) {
		this.alternativeType = alternativeType;
	}

	public List<String> getAlternativeValues() {
		return alternativeValues;
	}

	/**
	 * Sets the list that getAlternativeValues returns despite the different name, and keeps the
	 * caller's list reference as given.
	 */
	public void setValues(List<String> values) {
		this.alternativeValues = values;
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
