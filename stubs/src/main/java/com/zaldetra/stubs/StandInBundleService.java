/*
 * Stand-in for the platform's BundleService (see README, "The stand-in host"): answers from what the started
 * RxBundles registered, from the bundles the stand-in deploy service holds (posted descriptors, deployed
 * packages) and from the classes of the host's own stand-in applications.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.bundle.domain.BundleDescriptor;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.arsys.rx.services.common.domain.CompositeType;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StandInBundleService {

    private final StandInBundleDeployService deployService;

    private final Map<String, Class<?>> hostClasses = new HashMap<>();

    public StandInBundleService(StandInBundleDeployService deployService) {
        this.deployService = deployService;
    }

    /** Registers a class of one of the host's own stand-in applications under its name. */
    void registerHostClass(Class<?> type) {
        hostClasses.put(type.getName(), type);
    }

    /**
     * The class a started RxBundle or the host registered under the name, or null so that callers fall back to
     * Class.forName.
     */
    public Class<?> getClass(String entityId) {
        for (String bundleId : RxBundle.getAllBundleIds()) {
            Class<?> registered = RxBundle.getBundle(bundleId).getRegisteredClass(entityId);
            if (registered != null) {
                return registered;
            }
        }
        return hostClasses.get(entityId);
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

    public BundleDescriptor getBundleDescriptor(String id, boolean includeParent, boolean includeChildren, boolean list) {
        for (BundleDescriptor descriptor : descriptors()) {
            if (descriptor.getId().equals(id)) {
                return descriptor;
            }
        }
        throw new RxServicesException(ApplicationErrorCode.BUNDLE_NOT_FOUND_ERROR_CODE, id);
    }

    public DataPage getBundleDescriptorDataPage(DataPageQueryParameters queryPage) {
        return StandInDataPages.page(descriptors(), queryPage);
    }

    /** One row per bundle: its id and version. */
    public DataPage getBundleVersionDataPage(DataPageQueryParameters queryPage) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (BundleDescriptor descriptor : descriptors()) {
            rows.add(row("id", descriptor.getId(), "version", descriptor.getVersion()));
        }
        return StandInDataPages.page(rows, queryPage);
    }

    /** One row per started RxBundle: what it says of itself. */
    public DataPage getBundleConfigDataPage(DataPageQueryParameters queryPage) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String bundleId : RxBundle.getAllBundleIds()) {
            RxBundle bundle = RxBundle.getBundle(bundleId);
            rows.add(row("id", bundleId, "name", bundle.getName(), "friendlyName", bundle.getFriendlyName(),
                    "isApplication", bundle.getIsApplication()));
        }
        return StandInDataPages.page(rows, queryPage);
    }

    private List<BundleDescriptor> descriptors() {
        List<BundleDescriptor> descriptors = new ArrayList<>();
        for (String bundleId : RxBundle.getAllBundleIds()) {
            BundleDescriptor descriptor = new BundleDescriptor();
            descriptor.setId(bundleId);
            descriptor.setVersion(RxBundle.getBundle(bundleId).getVersion());
            descriptor.setHasCustomEntryPoint(RxBundle.getBundle(bundleId).hasCustomEntryPoint());
            descriptors.add(descriptor);
        }
        descriptors.addAll(deployService.getBundleDescriptors());
        return descriptors;
    }

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }
}
