/*
 * Stand-in for the platform's LicenseService (see README, "The stand-in host"): licence agreement acceptances are
 * kept per bundle as users post them; licence usage counts the sign-ins this host has seen in the date range.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.license.domain.LicenseAgreementAcceptance;
import com.zaldetra.arsys.rx.services.license.domain.LicenseCountType;
import com.zaldetra.arsys.rx.services.license.domain.LicenseUsage;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

public class StandInLicenseService {

    private final StandInAuthenticationService authenticationService;

    private final Map<String, LicenseAgreementAcceptance> acceptancesByBundleId = new ConcurrentHashMap<>();

    public StandInLicenseService(StandInAuthenticationService authenticationService) {
        this.authenticationService = authenticationService;
    }

    /** The acceptance posted for the bundle, or null (nothing to show: the agreement is still to be accepted). */
    public LicenseAgreementAcceptance getLicenseAgreementAcceptance(String bundleId) {
        return bundleId == null ? null : acceptancesByBundleId.get(bundleId);
    }

    public void createLicenseAgreementAcceptance(LicenseAgreementAcceptance licenseAgreementAcceptance) {
        if (StringUtils.isBlank(licenseAgreementAcceptance.getBundleId())) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The licence agreement acceptance has no bundleId");
        }
        acceptancesByBundleId.put(licenseAgreementAcceptance.getBundleId(), licenseAgreementAcceptance);
    }

    /**
     * The sign-ins ("login" operation) seen from the start date to the end date (yyyy-MM-dd, both included),
     * counted by month when asked. The arguments are named as LicenseUsageResource passes them.
     */
    public LicenseUsage getLicenseUsage(String licenseType, String operation, String bundleId,
            LicenseCountType countType, String startDate, String endDate) {
        LocalDate start = LocalDate.parse(startDate);
        LocalDate end = LocalDate.parse(endDate);
        Map<String, Long> byMonth = new TreeMap<>();
        long total = 0;
        for (Instant signIn : authenticationService.getSignIns()) {
            LocalDate day = LocalDate.ofInstant(signIn, ZoneId.systemDefault());
            if ("login".equals(operation) && !day.isBefore(start) && !day.isAfter(end)) {
                byMonth.merge(day.toString().substring(0, 7), 1L, Long::sum);
                total++;
            }
        }
        LicenseUsage usage = new LicenseUsage();
        usage.setBundleId(bundleId);
        usage.setCountType(countType);
        usage.setCount(countType == LicenseCountType.BY_MONTH ? byMonth : null);
        usage.setTotal(total);
        return usage;
    }
}
