package com.zaldetra.arsys.rx.services.license;

import com.zaldetra.arsys.rx.services.license.domain.LicenseCountType;
import com.zaldetra.arsys.rx.services.license.domain.LicenseUsage;

import java.util.Date;

/**
 * Extension interface for service that needed to be taken into account 
 * when calculating LicenseUsage for provided time range.
 */
public interface LicensableService {
	
	public LicenseUsage getLicenseUsage(
			String tenantGuid, 
			String product, 
			LicenseCountType countType,
			Date from, 
			Date to);
}
