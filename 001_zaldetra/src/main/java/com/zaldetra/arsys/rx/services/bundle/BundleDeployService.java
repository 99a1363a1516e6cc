/*
 * Declares deployment operations for bundles and packages. It queues package deploys, undeploys
 * and package creation, and reports their status by package id or GUID, either singly or as a
 * DataPage. It also licenses applications, exports application definitions, creates bundles and
 * returns package descriptors. Each queue method returns a String rather than a status object.
 */
package com.zaldetra.arsys.rx.services.bundle;

import com.zaldetra.arsys.rx.services.bundle.domain.AppAuthorType;
import com.zaldetra.arsys.rx.services.bundle.domain.BundleDescriptor;
import com.zaldetra.arsys.rx.services.bundle.domain.CreatePackageStatus;
import com.zaldetra.arsys.rx.services.bundle.domain.DeploymentPackageDescriptor;
import com.zaldetra.arsys.rx.services.bundle.domain.DeploymentStatus;
import com.zaldetra.arsys.rx.services.bundle.domain.PackageDescriptor;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.util.HashMap;

/**
 * Performs bundle deploy operations
 */

public interface BundleDeployService
{

    /**
     * Key string for a bundle id; as an interface field it is implicitly public static final.
     */
    String BUNDLE_ID = "bundleId";

    /**
     * Takes the package content as raw bytes, together with a cache id and an include option.
     */
    String queueDeployPackage(String cacheId, String includeOption, byte[] requestBody);

    DeploymentStatus getDeploymentStatus(String packageId);

    DataPage getDeploymentPackageStatusList(DataPageQueryParameters queryPage);

    DeploymentStatus getDeploymentStatusByGuid(String packageGuid);

    CreatePackageStatus getCreatePackageStatus(String guid);

    CreatePackageStatus getCreatePackageStatusByGuid(String packageId);

    void licenseApplication(String appName, boolean deploymentOnly, String licenseKey, AppAuthorType type);

    String exportApplicationDefinition(String cacheId, boolean containLicense, String typeString);

    String createBundle(BundleDescriptor bundleDescriptor);

    /**
     * This overload adds a version; the overload below it takes only the package id.
     */
    PackageDescriptor getDeploymentPackage(String packageId, String packageVersion);

    PackageDescriptor getDeploymentPackage(String packageId);

    PackageDescriptor getDeploymentCurrentPackage(String packageId);

    /**
     * Returns a map from String keys to Boolean values.
     */
    HashMap<String, Boolean> getActiveLoadedBundleStatus();

    String queueCreateDeploymentPackage(DeploymentPackageDescriptor createPackage, boolean confirmation);

    /**
     * Returns the export as a byte array, whereas exportApplicationDefinition returns a String.
     */
    byte[] exportApplicationDefinitionForSplitFiles(DeploymentPackageDescriptor pkg);

    PackageDescriptor getCreateDeploymentPackage(String packageID);

    String queueUnDeployPackage(String id);
}
