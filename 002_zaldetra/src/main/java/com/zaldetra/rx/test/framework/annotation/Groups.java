package com.zaldetra.rx.test.framework.annotation;

/**
 * This class defines the categories the test scenarios and test cases are classified into.
 * 
 * 
 */
public class Groups {
    /**
     * sanity
     */
    public static final String CATEGORY_SANITY = "Sanity";
    /**
     * confidence
     */
    public static final String CATEGORY_CONF = "Confidence";
    /**
     * full
     */
    public static final String CATEGORY_FULL = "Full";
}
