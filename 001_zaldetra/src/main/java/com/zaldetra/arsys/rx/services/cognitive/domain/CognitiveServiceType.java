/*
 * Four service kinds, each carrying a display label; getName returns that label, not the
 * constant's own name().
 */
package com.zaldetra.arsys.rx.services.cognitive.domain;

public enum CognitiveServiceType {
  NATURAL_LANGUAGE_CLASSIFIER("Natural Language Classifier"), CHAT("Chat"), SEARCH("Search"), WATSON("Watson");
  
  private String name;
  
  private CognitiveServiceType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  } 
}
