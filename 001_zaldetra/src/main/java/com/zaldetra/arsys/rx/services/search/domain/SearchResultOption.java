package com.zaldetra.arsys.rx.services.search.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Possible different search result options
 */
public enum SearchResultOption {
    /**
     * Possible default options
     */
    DEFAULT(0),

    /**
     * Options to return document excerpt
     */
    EXCERPT(1),

    /**
     * Options to return words before and after search hit in the document
     */
    WORDS_AROUND_HIT(2),

    /**
     * Options to return only search total count
     */
    COUNT_ONLY(3);

    private int value;

    private SearchResultOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, SearchResultOption> LOOK_UP =
        new HashMap<Integer, SearchResultOption>();

    static {
        for (SearchResultOption user : EnumSet.allOf(SearchResultOption.class)) {
            LOOK_UP.put(user.getValue(), user);
        }
    }

    public static SearchResultOption get(int value) {
        return LOOK_UP.get(value);
    }

}
