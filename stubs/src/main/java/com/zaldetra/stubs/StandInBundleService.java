/*
 * Stand-in for the platform's BundleService (see README, "The stand-in host"): answers from what the started
 * RxBundles registered.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.arsys.rx.services.common.domain.CompositeType;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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

    /** The composite types of the class that each started RxBundle registered, by bundle id. */
    public <T extends CompositeType> Map<String, List<T>> getCompositeTypes(boolean includeAllVersions, Class<T> clazz) {
        Map<String, List<T>> types = new TreeMap<>();
        for (String bundleId : RxBundle.getAllBundleIds()) {
            List<T> registered = RxBundle.getBundle(bundleId).getRegisteredCompositeTypes(clazz);
            if (!registered.isEmpty()) {
                types.put(bundleId, registered);
            }
        }
        return types;
    }
}
