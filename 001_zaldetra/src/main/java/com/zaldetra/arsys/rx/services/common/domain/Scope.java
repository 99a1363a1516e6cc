/*
 * Three scopes resolved by their declaration position.
 */
package com.zaldetra.arsys.rx.services.common.domain;

import java.util.HashMap;
import java.util.Map;

public enum Scope {

	PUBLIC,
	BUNDLE,
	PLATFORM_ONLY;

	private static final Map<Integer, Scope> SCOPE_BY_INDEX = new HashMap<>();

	static {
		for (Scope scope: values()) {
			SCOPE_BY_INDEX.put(scope.ordinal(), scope);
		}
	}

	/**
	 * The index is the ordinal, so 0 gives PUBLIC and 2 gives PLATFORM_ONLY. Other values give
	 * null. Reordering the constants changes this mapping.
	 */
	public static Scope get(int index) {
		return SCOPE_BY_INDEX.get(index);
	}
}
