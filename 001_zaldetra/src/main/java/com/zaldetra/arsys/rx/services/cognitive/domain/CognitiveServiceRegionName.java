/*
 * Lists five regions, each with a display name and a fixed API endpoint URL read through getters.
 */
package com.zaldetra.arsys.rx.services.cognitive.domain;

public enum CognitiveServiceRegionName {
  US_EAST("US East", "https://api.us-east.bluemix.net"),
  US_SOUTH("US South", "https://api.ng.bluemix.net"),
  EU_GB("United Kindom", "https://api.eu-gb.bluemix.net"),
  AU_SYD("Sydney", "https://api.au-syd.bluemix.net"),
  EU_DE("Germany", "https://api.eu-de.bluemix.net");
  
  /**
   * Display label for the region, not the constant name that Enum.name() returns.
   */
  private String name;
  private String endpointUrl;
  
  private CognitiveServiceRegionName(String name, String endpointUrl) {
    this.name = name;
    this.endpointUrl = endpointUrl;
  }

  public String getName() {
    return name;
  }

  public String getEndpointUrl() {
    return endpointUrl;
  }
}
