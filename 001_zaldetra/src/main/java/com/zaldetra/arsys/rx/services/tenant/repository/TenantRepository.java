package com.zaldetra.arsys.rx.services.tenant.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.tenant.domain.Tenant;
import com.zaldetra.arsys.rx.services.tenant.domain.TenantErrorDetails;

import java.util.Map;

public interface TenantRepository extends CrudRepository<Tenant, String> {
	
	void update(Tenant entity, String id);

	/**
	 * Returns the tenant error details for the given request.
	 * @return TenantErrorDetails
	 */
	TenantErrorDetails getErrorDetails(final String requestId);

	/**
	 * Returns required details about tenancy management.
	 */
	Map<String, Object> getTenancyInfo();
}
