/*
 * Locales whose constant names WebDriverManager passes to the browser as its language.
 */
package com.zaldetra.rx.test.framework.utils.web;

public enum Locale {

    EN,
    FR,
    JA
}
