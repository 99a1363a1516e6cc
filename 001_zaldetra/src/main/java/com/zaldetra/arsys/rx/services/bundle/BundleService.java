/*
 * Declares lookups over deployed bundles. It resolves entity names or ids to classes, composite
 * types and services, and returns bundle ids, descriptors and dependency maps. Paged listings of
 * descriptors, versions and configuration come back as DataPage results.
 */
package com.zaldetra.arsys.rx.services.bundle;

import com.zaldetra.arsys.rx.services.bundle.domain.BundleDescriptor;
import com.zaldetra.arsys.rx.services.bundle.domain.DependencyMap;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.Service;
import com.zaldetra.arsys.rx.services.common.domain.CompositeType;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface BundleService
{
    /**
     * The three String constants are key names; as interface fields they are implicitly public
     * static final.
     */
    String REQUIRE_DEPENDENT = "requireDependent";

    String STATUS = "status";

    String RECURSIVE = "recursive";

    DependencyMap getDependencyMap(String domainPath);

    Class<?> getClass(String entityId);

    /**
     * Same lookup by entity name, but also given a set of bundle id strings.
     */
    Class<?> getClass(String entityName, Set<String> bundlesList);

    <T extends CompositeType> T getCompositeType(String entityName);

    Service getService(String entityId);

    /**
     * Takes a Class and returns a list of classes.
     */
    List<Class<?>> getClasses(Class<?> clazz);

    <T extends CompositeType> Map<String, List<T>> getCompositeTypes(boolean includeAllVersions, Class<T> clazz);

    Set<String> getBundleIds();

    /**
     * Three flags control whether the parent, the children and the list form are included in the
     * returned descriptor.
     */
    BundleDescriptor getBundleDescriptor(String id, boolean includeParent, boolean includeChildren, boolean list);

    DataPage getBundleDescriptorDataPage(DataPageQueryParameters queryPage);

    DataPage getBundleVersionDataPage(DataPageQueryParameters queryPage);

    List<String> getBundles(String id, boolean requireDependent);

    /**
     * Adds a containChild flag to the two-argument overload.
     */
    List<String> getBundles(String id, boolean requireDependent, boolean containChild);

    Set<String> getBundleIdsWithoutRequiredLicenseGrant();

    DataPage getBundleConfigDataPage(DataPageQueryParameters queryPage);

    List<BundleDescriptor> getAllDeployedBundleDescriptorList(boolean getBundle);

}
