package com.zaldetra.arsys.rx.services.license;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.license.domain.ApplicationLicenseDescriptor;

import java.util.List;
import java.util.Map;

/**
 * The License management service interface.
 */
public interface LicenseManagementService {
  public DataPage getTenantLicenseDescriptorDataPage(
    DataPageQueryParameters dataPageQueryParameters);

  /**
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  public void removeApplicationLicenseFromPersons(String applicationName);

  /**
   * Apply/add an application to persons
   * @param personsToAdd list of Persons GUIDs to add to
   * @param productNameWithQualification
   *                     Product Name + reConciliationId e.g. Product Name: VirtualAgent
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  public void applyLicense(List<String> personsToAdd, String productNameWithQualification);

  /**
   * Remove an application from persons
   * @param personsToRemove list of Persons GUIDs to remove from
   * @param productNameWithQualification
   *                     Product Name + reConciliationId e.g. Product Name: VirtualAgent
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  public void removeLicense(List<String> personsToRemove,String productNameWithQualification);

  /**
   * Get ApplicationLicenseDescriptor for the given applicationName and tenantGuid
   * @param applicationName
   * @param tenantGuid
   * @return
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  public ApplicationLicenseDescriptor getApplicationLicenseDescriptor(String applicationName, String tenantGuid);

  /**
   * Get ApplicationLicenseDescriptor for the given applicationName
   * @param applicationName
   * @return
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  public ApplicationLicenseDescriptor getApplicationLicenseDescriptor(String applicationName);

  /**
   * Update the ApplicationLicenseDescriptor for the given applicationName and tenantGuid
   * @param applicationName
   * @param tenantGuid
   * @param customApplicationLicenseDescriptor
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  public void updateApplicationLicenseDescriptor(String applicationName, String tenantGuid,
      ApplicationLicenseDescriptor customApplicationLicenseDescriptor);


  public String getReport(String applicationName, String tenantGuid, Map<String, List<String>> selectedFields);

  public String getLicenseAuditReport(String name, String tenantGuid);

  public boolean isCustomApplication(String applicationName);

}
