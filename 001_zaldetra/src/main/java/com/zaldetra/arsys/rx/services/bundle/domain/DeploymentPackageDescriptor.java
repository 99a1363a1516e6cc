/*
 * Describes a deployment package: its identity and developer fields, the dependent and other
 * bundles it refers to, and flags for application, JavaScript, custom entry point and
 * configuration data. It also holds definition names to deploy or delete, grouped by
 * DefinitionType, and data import options per record definition name. The constructor pre-fills
 * the deploy map, while every collection setter replaces its collection as a whole.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.validator.constraints.NotBlank;

public class DeploymentPackageDescriptor
{
    /**
     * Bean Validation marks id and name as required non-blank; the check runs only when a
     * validator is applied.
     */
    @NotBlank
    private String id;

    @NotBlank
    private String name;

    private String friendlyName;

    private String version;

    private String description;

    private String developerId;

    private String developerName;

    /**
     * Jackson omits this field when the list is empty or null; it starts as an empty list.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<BundleDescriptor> dependentBundles = new ArrayList<>();

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<BundleDescriptor> otherBundles = new ArrayList<>();

    /**
     * Exposed through getIsApplication and setApplication rather than the usual is/set pair.
     */
    private boolean isApplication;

    private boolean containsJavaScript;

    private String overlayGroupId;

    private boolean hasCustomEntryPoint;

    /**
     * Held as a single String, not a list.
     */
    private String userRequestedDependentBundles;

    /**
     * Read and written through getPackageType and setPackageType.
     */
    private DeploymentPackageType deploymentPackageType;

    /**
     * Filled with empty lists for six types by init, so callers can add names without creating
     * lists.
     */
    private Map<DefinitionType, List<String>> definitionsToDeployByType = new HashMap<>();

    /**
     * Starts with no keys, so a get for any type returns null until the caller adds a list.
     */
    private Map<DefinitionType, List<String>> definitionsToDeleteByType = new HashMap<>();

    /**
     * A LinkedHashMap, so the options keep the order in which record definitions were added.
     */
    private Map<String, DataImportOptions> dataImportOptionsByRecordDefinitionName = new LinkedHashMap<>();

    private boolean isConfigurationDataIncluded;

    private String bundleUpdateFromVersion;

    private String developmentMode;

    public DeploymentPackageDescriptor()
    {
        init();
    }

    /**
     * Adds empty lists for RECORD, VIEW, ASSOCIATION, RULE, PROCESS and NAMED_LIST.
     * LOCALIZED_STRING, CONFIGURATION_DATA and RECORD_DATA get no entry, so a get for them returns
     * null.
     */
    private void init()
    {
        definitionsToDeployByType.put(DefinitionType.RECORD, new ArrayList<String>());
        definitionsToDeployByType.put(DefinitionType.VIEW, new ArrayList<String>());
        definitionsToDeployByType.put(DefinitionType.ASSOCIATION, new ArrayList<String>());
        definitionsToDeployByType.put(DefinitionType.RULE, new ArrayList<String>());
        definitionsToDeployByType.put(DefinitionType.PROCESS, new ArrayList<String>());
        definitionsToDeployByType.put(DefinitionType.NAMED_LIST, new ArrayList<String>());
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getFriendlyName()
    {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName)
    {
        this.friendlyName = friendlyName;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getDeveloperId()
    {
        return developerId;
    }

    public void setDeveloperId(String developerId)
    {
        this.developerId = developerId;
    }

    public String getDeveloperName()
    {
        return developerName;
    }

    public void setDeveloperName(String developerName)
    {
        this.developerName = developerName;
    }

    /**
     * Returns the live list, so callers can add bundles in place.
     */
    public List<BundleDescriptor> getDependentBundles()
    {
        return dependentBundles;
    }

    public void setDependentBundles(List<BundleDescriptor> dependentBundles)
    {
        this.dependentBundles = dependentBundles;
    }

    public List<BundleDescriptor> getOtherBundles()
    {
        return otherBundles;
    }

    public void setOtherBundles(List<BundleDescriptor> otherBundles)
    {
        this.otherBundles = otherBundles;
    }

    public boolean getIsApplication()
    {
        return isApplication;
    }

    public void setApplication(boolean application)
    {
        isApplication = application;
    }

    public boolean isContainsJavaScript()
    {
        return containsJavaScript;
    }

    public void setContainsJavaScript(boolean containsJavaScript)
    {
        this.containsJavaScript = containsJavaScript;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getOverlayGroupId()
    {
        return overlayGroupId;
    }

    public void setOverlayGroupId(String overlayGroupId)
    {
        this.overlayGroupId = overlayGroupId;
    }

    public boolean isHasCustomEntryPoint()
    {
        return hasCustomEntryPoint;
    }

    public void setHasCustomEntryPoint(boolean hasCustomEntryPoint)
    {
        this.hasCustomEntryPoint = hasCustomEntryPoint;
    }

    public String getUserRequestedDependentBundles()
    {
        return userRequestedDependentBundles;
    }

    public void setUserRequestedDependentBundles(String userRequestedDependentBundles)
    {
        this.userRequestedDependentBundles = userRequestedDependentBundles;
    }

    public DeploymentPackageType getPackageType()
    {
        return deploymentPackageType;
    }

    public void setPackageType(DeploymentPackageType packageType)
    {
        this.deploymentPackageType = packageType;
    }

    public Map<DefinitionType, List<String>> getDefinitionsToDeployByType()
    {
        return definitionsToDeployByType;
    }

    /**
     * Replaces the whole map, including the lists init added; a map without a RECORD key then
     * returns null for RECORD.
     */
    public void setDefinitionsToDeployByType(Map<DefinitionType, List<String>> deployDefinitionsDescriptor)
    {
        this.definitionsToDeployByType = deployDefinitionsDescriptor;
    }

    public Map<DefinitionType, List<String>> getDefinitionsToDeleteByType()
    {
        return definitionsToDeleteByType;
    }

    /**
     * Replaces the whole delete map with the given one.
     */
    public void setDeleteDefinitionsDescriptor(Map<DefinitionType, List<String>> deleteDefinitionsDescriptor)
    {
        this.definitionsToDeleteByType = deleteDefinitionsDescriptor;
    }

    public Map<String, DataImportOptions> getDataImportOptionsByRecordDefinitionName()
    {
        return dataImportOptionsByRecordDefinitionName;
    }

    /**
     * Replaces the LinkedHashMap, so iteration order then follows the map that was passed in.
     */
    public void setDataImportOptionsByRecordDefinitionName(Map<String, DataImportOptions> dataDescriptor)
    {
        this.dataImportOptionsByRecordDefinitionName = dataDescriptor;
    }

    public boolean getIsConfigurationDataIncluded()
    {
        return isConfigurationDataIncluded;
    }

    public void setIsConfigurationDataIncluded(boolean includeConfigurationData)
    {
        this.isConfigurationDataIncluded = includeConfigurationData;
    }

    public String getBundleUpdateFromVersion()
    {
        return bundleUpdateFromVersion;
    }

    public void setBundleUpdateFromVersion(String bundleUpdateFromVersion)
    {
        this.bundleUpdateFromVersion = bundleUpdateFromVersion;
    }

    public String getDevelopmentMode()
    {
        return developmentMode;
    }

    public void setDevelopmentMode(String developmentMode)
    {
        this.developmentMode = developmentMode;
    }
}
