/*
 * Browser types that WebDriverManager picks by the upper-cased configured browser name.
 */
package com.zaldetra.rx.test.framework.utils.web;

public enum Browser {
    FF,
    IE,
    IE11,
    GC,
    EDGE,
    SAFARI,
}
