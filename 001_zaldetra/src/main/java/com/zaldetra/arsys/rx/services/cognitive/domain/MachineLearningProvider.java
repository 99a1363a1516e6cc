/*
 * Single provider constant; getName gives its display label, not Enum.name().
 */
package com.zaldetra.arsys.rx.services.cognitive.domain;

public enum MachineLearningProvider {
  WATSON("Watson Developer Cloud");
  
  private String name;
  
  private MachineLearningProvider(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  } 
}
