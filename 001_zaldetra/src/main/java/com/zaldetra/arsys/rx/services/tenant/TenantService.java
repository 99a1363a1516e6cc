/*
 * Declares tenant management: tenancy info as a map, create, read, update and delete of a Tenant
 * addressed by name, a paged tenant listing, and per-tenant error details.
 */
package com.zaldetra.arsys.rx.services.tenant;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.tenant.domain.Tenant;
import com.zaldetra.arsys.rx.services.tenant.domain.TenantErrorDetails;

import java.util.Map;

public interface TenantService {
	Map<String, Object> getTenancyInfo();

	Tenant getTenant(String tenantName);

	void createTenant(Tenant tenant);

	void updateTenant(String tenantName, Tenant tenant);

	void deleteTenant(String tenantName);

	DataPage getTenantDataPage(DataPageQueryParameters dataPageQueryParameters);

	TenantErrorDetails getTenantErrorDetails(String tenantName);
}
