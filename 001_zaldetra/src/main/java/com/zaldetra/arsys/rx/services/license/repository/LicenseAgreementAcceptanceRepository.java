/*
 * Repository for LicenseAgreementAcceptance records keyed by String, adding a lookup by bundle id.
 */
package com.zaldetra.arsys.rx.services.license.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.license.domain.LicenseAgreementAcceptance;

public interface LicenseAgreementAcceptanceRepository extends CrudRepository<LicenseAgreementAcceptance, String> {

    LicenseAgreementAcceptance getByBundleId(String bundleId);

}
