/*
 * Stand-in for the platform's FeatureService (see README, "The stand-in host"): a feature is enabled when its id
 * is in the setting "features".
 */
package com.zaldetra.stubs;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StandInFeatureService {

    private final Set<String> enabledFeatureIds;

    public StandInFeatureService(String featureIds) {
        enabledFeatureIds = new HashSet<>(Arrays.asList(featureIds.trim().split("\\s*,\\s*")));
    }

    public boolean isFeatureEnabled(String featureId) {
        return enabledFeatureIds.contains(featureId);
    }
}
