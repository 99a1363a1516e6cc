/*
 * Sort direction choices, with NONE for no ordering.
 */
package com.zaldetra.rx.test.framework.utils.web;

public enum SearchOrderType {
    DESCENDING, ASCENDING, NONE
}
