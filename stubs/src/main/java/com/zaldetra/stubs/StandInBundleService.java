/*
 * Stand-in for the platform's BundleService (see README, "The stand-in host"): answers from what the started
 * RxBundles registered.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.common.RxBundle;

public class StandInBundleService {

    /** The class a started RxBundle registered under the name, or null so that callers fall back to Class.forName. */
    public Class<?> getClass(String entityId) {
        for (String bundleId : RxBundle.getAllBundleIds()) {
            Class<?> registered = RxBundle.getBundle(bundleId).getRegisteredClass(entityId);
            if (registered != null) {
                return registered;
            }
        }
        return null;
    }
}
