/*
 * Records one bundle's id and version together with the versions of its dependent bundles, keyed
 * by bundle id. Through Identifiable, the bundle id also serves as the object's id.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;
import java.util.Map;

public class DependencyMap implements Identifiable<String>
{
    private String bundleId;
    private String bundleVersion;
    /**
     * Maps a dependent bundle id to its version string.
     */
    private Map<String, String> dependentBundleVersionsById;

    /**
     * Starts with an empty map so a new instance never reports null dependencies.
     */
    public DependencyMap()
    {
        dependentBundleVersionsById = new HashMap<String, String>();
    }

    public DependencyMap(String bundleId, String bundleVersion, Map<String, String> dependentBundleVersionsById)
    {
        super();
        this.bundleId = bundleId;
        this.bundleVersion = bundleVersion;
        // A null map is replaced with an empty HashMap. A non-null map is kept as the same object,
        // so later changes by the caller show through here.
        if (dependentBundleVersionsById != null)
        {
            this.dependentBundleVersionsById = dependentBundleVersionsById;
        }
        else
        {
            this.dependentBundleVersionsById = new HashMap<String, String>();
        }
    }

    @Override
    @JsonIgnore
    public String getId()
    {
        return this.getBundleId();
    }

    public String getBundleId()
    {
        return bundleId;
    }

    public void setBundleId(String bundleId)
    {
        this.bundleId = bundleId;
    }

    public String getBundleVersion()
    {
        return bundleVersion;
    }

    public void setBundleVersion(String bundleVersion)
    {
        this.bundleVersion = bundleVersion;
    }

    /**
     * Returns the live map, so changes made through it alter this object.
     */
    public Map<String, String> getDependentBundleIdVersions()
    {
        return dependentBundleVersionsById;
    }

    /**
     * Unlike the constructor, this setter stores null as given.
     */
    public void setDependentBundleIdVersions(Map<String, String> dependentBundleIdVersions)
    {
        this.dependentBundleVersionsById = dependentBundleIdVersions;
    }

    @Override
    public String toString()
    {
        // Prints the bundle id, the version and the map's own toString.
        return new StringBuilder("DependencyMap [bundleId=").append(bundleId).append(", bundleVersion=")
                .append(bundleVersion).append(", dependentBundleIdVersions=").append(dependentBundleVersionsById)
                .append("]").toString();
    }
}
