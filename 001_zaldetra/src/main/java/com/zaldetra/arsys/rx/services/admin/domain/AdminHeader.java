/*
 * A mutable bean holding a locale, a global-space flag and a bundle scope, with a getter and
 * setter for each.
 */
package com.zaldetra.arsys.rx.services.admin.domain;

import java.util.Locale;

public class AdminHeader {

  /**
   * Starts as English, so a header never given a locale still has one; setLocale(null) replaces it
   * with null.
   */
  private Locale  locale          = Locale.ENGLISH;
  /**
   * Boxed, so it stays null until set and can be told apart from false.
   */
  private Boolean globalSpace;
  private String  bundleScope;

  public Locale getLocale() {
    return locale;
  }
  public void setLocale(final Locale locale) {
    this.locale = locale;
  }

  public Boolean getGlobalSpace() {
    return globalSpace;
  }
  public void setGlobalSpace(final Boolean globalSpace) {
    this.globalSpace = globalSpace;
  }

  public String getBundleScope() {
    return bundleScope;
  }
  public void setBundleScope(final String bundleScope) {
    this.bundleScope = bundleScope;
  }

}
