package com.zaldetra.arsys.rx.services.feature.service;

import java.util.List;

/**
 * The feature service interface
 */
public interface FeatureService
{
  
  /**
   * Method to get the list of enabled feature ids.
   * @return {@link List} list of enabled features.
   */
  public List<String> getEnabledFeatureIds();
  
  /**
   * Method to verify is the given feature id is enabled or disabled.
   * @param theFeatureId the feature id.
   * @return <code>true</code> if given feature id is enabled else <code>false</code>.
   */
  public boolean  isFeatureEnabled(String theFeatureId);
}
