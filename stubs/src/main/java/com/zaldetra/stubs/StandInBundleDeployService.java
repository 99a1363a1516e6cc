/*
 * Stand-in for the platform's BundleDeployService (see README, "The stand-in host"). A deployment package (a zip)
 * is read and kept in memory under a GUID: its status lists its entries and moves from queued to deployed, or
 * from queued to undeployed, on a worker thread; the package is named by the request's default bundle scope,
 * else by its <name>-<version>.jar entry, else refused.
 * Create-package requests are queued and their status kept the same way; bundles posted as descriptors are kept.
 * It grants no licence: licenseApplication is refused.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.bundle.domain.AppAuthorType;
import com.zaldetra.arsys.rx.services.bundle.domain.BundleDescriptor;
import com.zaldetra.arsys.rx.services.bundle.domain.CreatePackageStatus;
import com.zaldetra.arsys.rx.services.bundle.domain.DeployStatusEnum;
import com.zaldetra.arsys.rx.services.bundle.domain.DeploymentPackageDescriptor;
import com.zaldetra.arsys.rx.services.bundle.domain.DeploymentStatus;
import com.zaldetra.arsys.rx.services.bundle.domain.PackageDescriptor;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.lang3.StringUtils;

public class StandInBundleDeployService {

    private final Map<String, DeploymentStatus> deploymentsByGuid = new ConcurrentHashMap<>();

    private final Map<String, CreatePackageStatus> createRequestsByGuid = new ConcurrentHashMap<>();

    private final Map<String, BundleDescriptor> createdBundlesById = new ConcurrentHashMap<>();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stand-in deployment");
        thread.setDaemon(true);
        return thread;
    });

    public String queueDeployPackage(String cacheId, String includeOption, byte[] requestBody) {
        DeploymentStatus status = new DeploymentStatus();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(requestBody))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
                status.setServerDeploymentStatus(entry.getName(), DeployStatusEnum.PendingDeploy);
            }
        } catch (IOException e) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_READING_BUNDLE_PACKAGE_FILE, e);
        }
        if (status.getServerDeploymentStatus().isEmpty()) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_READING_BUNDLE_PACKAGE_FILE, "not a zip");
        }
        String name = StringUtils.trimToNull((String) ThreadLocalContext.getValue(RxBundle.DEFAULT_BUNDLE_SCOPE_KEY));
        for (String entry : status.getServerDeploymentStatus().keySet()) {
            if (name == null && entry.endsWith(".jar") && entry.lastIndexOf('-') > 0) {
                name = entry.substring(0, entry.lastIndexOf('-'));
            }
        }
        if (name == null) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The package has no name: no default-bundle-scope header and no <name>-<version>.jar entry");
        }
        String guid = UUID.randomUUID().toString();
        status.setPackageId(guid);
        status.setPackageName(name);
        for (String entry : status.getServerDeploymentStatus().keySet()) {
            if (name != null && entry.startsWith(name + "-") && entry.endsWith(".jar")) {
                status.setPackageVersion(entry.substring(name.length() + 1, entry.length() - ".jar".length()));
            }
        }
        deploymentsByGuid.put(guid, status);
        move(status, DeployStatusEnum.PendingDeploy, DeployStatusEnum.Deployed);
        return guid;
    }

    public String queueUnDeployPackage(String id) {
        move(getDeploymentStatusByGuid(id), DeployStatusEnum.PendingUndeploy, DeployStatusEnum.Undeployed);
        return id;
    }

    /** Sets the queued status now and the final one on the worker thread, for the package and each entry. */
    private void move(DeploymentStatus status, DeployStatusEnum queued, DeployStatusEnum done) {
        status.setPackageDeployStatus(queued.name());
        status.getServerDeploymentStatus().replaceAll((entry, old) -> queued);
        worker.execute(() -> {
            status.getServerDeploymentStatus().replaceAll((entry, old) -> done);
            status.setPackageDeployStatus(done.name());
        });
    }

    public DeploymentStatus getDeploymentStatusByGuid(String packageGuid) {
        DeploymentStatus status = packageGuid == null ? null : deploymentsByGuid.get(packageGuid);
        if (status == null) {
            throw new RxServicesException(ApplicationErrorCode.BUNDLE_NOT_FOUND_ERROR_CODE, packageGuid);
        }
        return status;
    }

    public DataPage getDeploymentPackageStatusList(DataPageQueryParameters queryPage) {
        return StandInDataPages.page(new ArrayList<>(deploymentsByGuid.values()), queryPage);
    }

    public PackageDescriptor getDeploymentPackage(String packageId) {
        CreatePackageStatus created = packageId == null ? null : createRequestsByGuid.get(packageId);
        PackageDescriptor descriptor = new PackageDescriptor();
        descriptor.setPackageName(created != null ? created.getPackageName()
                : getDeploymentStatusByGuid(packageId).getPackageName());
        return descriptor;
    }

    public String queueCreateDeploymentPackage(DeploymentPackageDescriptor createPackage, boolean confirmation) {
        CreatePackageStatus status = new CreatePackageStatus();
        status.setPackageName(createPackage.getName());
        status.setPackageId(createPackage.getId());
        status.setPackageVersion(createPackage.getVersion());
        status.setPackageExportStatus(DeployStatusEnum.PendingPackageCreate.name());
        String guid = UUID.randomUUID().toString();
        createRequestsByGuid.put(guid, status);
        worker.execute(() -> status.setPackageExportStatus(DeployStatusEnum.PackageCreated.name()));
        return guid;
    }

    public CreatePackageStatus getCreatePackageStatusByGuid(String packageId) {
        CreatePackageStatus status = packageId == null ? null : createRequestsByGuid.get(packageId);
        if (status == null) {
            throw new RxServicesException(ApplicationErrorCode.BUNDLE_NOT_FOUND_ERROR_CODE, packageId);
        }
        return status;
    }

    public String createBundle(BundleDescriptor bundleDescriptor) {
        if (StringUtils.isBlank(bundleDescriptor.getId())) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The bundle descriptor has no id");
        }
        createdBundlesById.put(bundleDescriptor.getId(), bundleDescriptor);
        return bundleDescriptor.getId();
    }

    public void licenseApplication(String appName, boolean deploymentOnly, String licenseKey, AppAuthorType type) {
        throw new Refusal(403, "This host grants no licence; " + appName + " is not licensed.");
    }

    /** The bundles of the deployed packages and those posted as descriptors. */
    List<BundleDescriptor> getBundleDescriptors() {
        List<BundleDescriptor> descriptors = new ArrayList<>();
        for (DeploymentStatus status : deploymentsByGuid.values()) {
            if (DeployStatusEnum.Deployed.name().equals(status.getPackageDeployStatus())) {
                BundleDescriptor descriptor = new BundleDescriptor();
                descriptor.setId(status.getPackageName());
                descriptor.setVersion(status.getPackageVersion());
                descriptor.setHasCustomEntryPoint(status.getServerDeploymentStatus().keySet().stream()
                        .anyMatch(entry -> ("/" + entry).endsWith(RxBundle.CUSTOM_ENTRY_POINT)));
                descriptors.add(descriptor);
            }
        }
        descriptors.addAll(createdBundlesById.values());
        return descriptors;
    }
}
