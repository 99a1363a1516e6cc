package com.zaldetra.arsys.rx.services.license;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.license.domain.LicenseAgreementAcceptance;
import com.zaldetra.arsys.rx.services.license.domain.LicenseCountType;
import com.zaldetra.arsys.rx.services.license.domain.LicenseUsage;

import java.util.Date;

public interface LicenseService {
	/**
	 * Get LicenseAgreementAcceptance for the current RxFramework
	 * @param tenantGuid
	 * @return
	 */
	public LicenseAgreementAcceptance getLicenseAgreementAcceptance(String tenantGuid);
	/**
	 * Create LicenseAgreementAcceptance for the current RxFramework
	 * @param licenseAgreementAcceptance
	 * @throws com.zaldetra.arsys.rx.services.RxException
	 */
	public void createLicenseAgreementAcceptance(LicenseAgreementAcceptance licenseAgreementAcceptance) throws RxException;
	/**
	 * Get Current rxFramework LicenseAgreementAcceptance status
	 * @return boolean
	 */
	public boolean isPlatformLicenseAgreementAccepted();
	/**
	 * Register a LicensableService
	 * @param someLicensableService
	 * @param licensableServiceName
	 */
	public void registerLicensableService(LicensableService someLicensableService, String licensableServiceName); 

	/**
	 * 
	 * @param tenantGuid
	 * @param applicationName
	 * @param productName
	 * @param countType
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	
	public LicenseUsage getLicenseUsage(String tenantGuid, String applicationName, String productName, LicenseCountType countType, String startDate, String endDate);

	/**
	 * 
	 * @param tenantGuid
	 * @param applicationName
	 * @param productName
	 * @param countType
	 * @param startDate
	 * @param finishDate
	 * @return
	 */

	public LicenseUsage getLicenseUsageOfStorage(String tenantGuid, String applicationName, String productName,
			LicenseCountType countType, Date startDate, Date finishDate);

	/**
	 * 
	 * @param tenantGuid
	 * @param appInstanceGuid
	 * @param productName
	 * @param countType
	 * @param startDate
	 * @param endDate
	 * @return
	 */

	public LicenseUsage getLicenseUsageOfApiCalls(String tenantGuid, String appInstanceGuid, String productName,
			LicenseCountType countType, Date startDate, Date endDate);
}
