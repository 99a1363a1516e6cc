/*
 * Stand-in for the platform's FeatureService (see README, "The stand-in host"): the features listed in the
 * setting "features" are enabled, all others are not.
 */
package com.zaldetra.stubs;

import java.util.Arrays;
import java.util.List;

public class StandInFeatureService {

    private final List<String> enabledFeatureIds;

    public StandInFeatureService(String features) {
        enabledFeatureIds = Arrays.asList(features.trim().split("\\s*,\\s*"));
    }

    public boolean isFeatureEnabled(String featureId) {
        return enabledFeatureIds.contains(featureId);
    }
}
