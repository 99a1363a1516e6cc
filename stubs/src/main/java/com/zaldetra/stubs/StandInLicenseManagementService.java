/*
 * Stand-in for the platform's LicenseManagementService (see README, "The stand-in host"): the application licence
 * descriptors posted per application and tenant, kept in memory; the tenants' licence descriptors and the reports
 * are built from them.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.bundle.domain.AppAuthorType;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.license.domain.ApplicationLicenseDescriptor;
import com.zaldetra.arsys.rx.services.license.domain.TenantLicenseDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StandInLicenseManagementService {

    /** descriptors by tenant, then by application name */
    private final Map<String, Map<String, ApplicationLicenseDescriptor>> descriptors = new TreeMap<>();

    public synchronized void updateApplicationLicenseDescriptor(String applicationName, String tenantGuid,
            ApplicationLicenseDescriptor customApplicationLicenseDescriptor) {
        customApplicationLicenseDescriptor.setApplicationName(applicationName);
        descriptors.computeIfAbsent(tenantGuid, tenant -> new TreeMap<>()).put(applicationName,
                customApplicationLicenseDescriptor);
    }

    public synchronized ApplicationLicenseDescriptor getApplicationLicenseDescriptor(String applicationName,
            String tenantGuid) {
        ApplicationLicenseDescriptor descriptor = descriptors.getOrDefault(tenantGuid, new TreeMap<>())
                .get(applicationName);
        if (descriptor == null) {
            throw new RxServicesException(ApplicationErrorCode.BUNDLE_NOT_FOUND_ERROR_CODE, applicationName);
        }
        return descriptor;
    }

    /** The application's descriptor over all tenants: the licence counts are summed. */
    public synchronized ApplicationLicenseDescriptor getApplicationLicenseDescriptor(String applicationName) {
        ApplicationLicenseDescriptor sum = null;
        for (String tenant : descriptors.keySet()) {
            ApplicationLicenseDescriptor one = descriptors.get(tenant).get(applicationName);
            if (one != null && sum == null) {
                sum = new ApplicationLicenseDescriptor();
                sum.setApplicationName(applicationName);
                sum.setFriendlyName(one.getFriendlyName());
                sum.setApplicationType(one.getApplicationType());
                sum.setDeveloperName(one.getDeveloperName());
            }
            if (one != null) {
                sum.setInnovationSuitNamedLicenses(sum.getInnovationSuitNamedLicenses() + one.getInnovationSuitNamedLicenses());
                sum.setInnovationSuitAssigedLicenses(sum.getInnovationSuitAssigedLicenses() + one.getInnovationSuitAssigedLicenses());
            }
        }
        if (sum == null) {
            throw new RxServicesException(ApplicationErrorCode.BUNDLE_NOT_FOUND_ERROR_CODE, applicationName);
        }
        return sum;
    }

    /** A CSV line per tenant holding a descriptor of the application (all tenants when tenantGuid is null). */
    public synchronized String getReport(String applicationName, String tenantGuid, Map<String, List<String>> selectedFields) {
        StringBuilder report = new StringBuilder("tenant,application,type,namedLicenses,assignedLicenses\n");
        for (String tenant : descriptors.keySet()) {
            ApplicationLicenseDescriptor one = descriptors.get(tenant).get(applicationName);
            if (one != null && (tenantGuid == null || tenantGuid.equals(tenant))) {
                report.append(tenant).append(',').append(applicationName).append(',').append(one.getApplicationType())
                        .append(',').append(one.getInnovationSuitNamedLicenses()).append(',')
                        .append(one.getInnovationSuitAssigedLicenses()).append('\n');
            }
        }
        return report.toString();
    }

    /** One descriptor per tenant: its applications' descriptors, their summed licences and counts by author type. */
    public synchronized DataPage getTenantLicenseDescriptorDataPage(DataPageQueryParameters dataPageQueryParameters) {
        List<TenantLicenseDescriptor> rows = new ArrayList<>();
        for (String tenant : descriptors.keySet()) {
            TenantLicenseDescriptor row = new TenantLicenseDescriptor();
            row.setTenantId(tenant);
            row.setName(tenant);
            for (ApplicationLicenseDescriptor one : descriptors.get(tenant).values()) {
                row.getAppLicenseDescriptors().add(one);
                row.setInnovationSuitLicenses(row.getInnovationSuitLicenses() + one.getInnovationSuitNamedLicenses());
                row.setInnovationSuitAssignedLicenses(
                        row.getInnovationSuitAssignedLicenses() + one.getInnovationSuitAssigedLicenses());
                row.setBmcAppCount(row.getBmcAppCount() + (one.getApplicationType() == AppAuthorType.BMC ? 1 : 0));
                row.setPatnerAppCount(row.getPatnerAppCount() + (one.getApplicationType() == AppAuthorType.Partner ? 1 : 0));
                row.setCustomAppCount(row.getCustomAppCount() + (one.getApplicationType() == AppAuthorType.Custom ? 1 : 0));
            }
            rows.add(row);
        }
        return StandInDataPages.page(rows, dataPageQueryParameters);
    }
}
