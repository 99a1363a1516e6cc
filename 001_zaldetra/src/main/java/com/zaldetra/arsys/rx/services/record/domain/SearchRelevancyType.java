package com.zaldetra.arsys.rx.services.record.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The relevancy type of a weighted field or weighted field criteria
 */
public enum SearchRelevancyType {

	/**
	 * the weighted field or weighted field criteria should have score weight
	 * for TITLE Search
	 */
	TITLE(1),
	/**
	 * the weighted field or weighted field criteria should have score weight
	 * for ENVIRONMENT Search
	 */
	ENVIRONMENT(2),
	/**
	 * the weighted field or weighted field criteria should have score weight
	 * for KEYWORDS Search
	 */
	KEYWORDS(3);

	private final int value;
	private static final Map<Integer, SearchRelevancyType> LOOK_UP = new HashMap<Integer, SearchRelevancyType>();

	static {
		for (final SearchRelevancyType weightedFieldType : EnumSet.allOf(SearchRelevancyType.class)) {
			LOOK_UP.put(weightedFieldType.getValue(), weightedFieldType);
		}
	}

	SearchRelevancyType(final int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	public static SearchRelevancyType get(final int value) {
		return LOOK_UP.get(value);
	}
}
