package com.zaldetra.arsys.rx.services.feature.repository;

import java.util.List;

/**
 * Feature repository interface
 */
public interface FeatureRepository
{
  
  /**
   * Method to get the list of enabled feature ids.
   * @return {@link List} list of enabled features.
   */
  public List<String> getEnabledFeatureIds();
}
