/*
 * Stand-in for the platform's TenantService (see README, "The stand-in host"): tenants kept in memory by name,
 * seeded with the tenant of the settings. The tenancy info counts and names them; a stored tenant has no error
 * details to report (the stand-in never fails to provision one). The data page matches the field-id predicates
 * TenantDataPageQuery sends by equality, and its queryExpression (StandInQueries) on field ids or properties.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.QueryPredicate;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.tenant.domain.Tenant;
import com.zaldetra.arsys.rx.services.tenant.domain.TenantErrorDetails;
import com.zaldetra.arsys.rx.services.tenant.domain.TenantFieldIdEnum;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.function.Function;
import java.util.function.Predicate;

public class StandInTenantService {

    private static final ObjectMapper PROPERTIES = new ObjectMapper();

    private final Map<String, Tenant> tenantsByName = new ConcurrentSkipListMap<>();

    public Map<String, Object> getTenancyInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("tenantCount", tenantsByName.size());
        info.put("tenantNames", new ArrayList<>(tenantsByName.keySet()));
        return info;
    }

    public Tenant getTenant(String tenantName) {
        Tenant tenant = tenantName == null ? null : tenantsByName.get(tenantName);
        if (tenant == null) {
            throw new RxServicesException(ApplicationErrorCode.RECORD_DEFINITION_NOT_FOUND_ERROR_CODE, tenantName);
        }
        return tenant;
    }

    public void createTenant(Tenant tenant) {
        tenantsByName.put(tenant.getName(), tenant);
    }

    public void updateTenant(String tenantName, Tenant tenant) {
        tenantsByName.remove(getTenant(tenantName).getName());
        if (tenant.getName() == null) {
            tenant.setName(tenantName);
        }
        createTenant(tenant);
    }

    public void deleteTenant(String tenantName) {
        tenantsByName.remove(getTenant(tenantName).getName());
    }

    public TenantErrorDetails getTenantErrorDetails(String tenantName) {
        getTenant(tenantName);
        return new TenantErrorDetails();
    }

    public DataPage getTenantDataPage(DataPageQueryParameters dataPageQueryParameters) {
        List<Tenant> matching = new ArrayList<>();
        Predicate<Function<String, Object>> query = StandInQueries.parse(
                dataPageQueryParameters.getQueryPredicateValue("queryExpression"));
        for (Tenant tenant : tenantsByName.values()) {
            Map<?, ?> properties = PROPERTIES.convertValue(tenant, Map.class);
            boolean matches = query.test(term -> properties.get(!term.matches("\\d+") ? term
                    : TenantFieldIdEnum.getEnum(Integer.valueOf(term)) == null ? null
                            : TenantFieldIdEnum.getEnum(Integer.valueOf(term)).fieldName()));
            for (QueryPredicate predicate : dataPageQueryParameters.getQueryPredicatesByName().values()) {
                if (!"recorddefinition".equals(predicate.getLeftOperand())
                        && !"queryExpression".equals(predicate.getLeftOperand())) {
                    String property = TenantFieldIdEnum.getEnum(Integer.valueOf(predicate.getLeftOperand())).fieldName();
                    matches &= predicate.getRightOperand().equals(properties.get(property));
                }
            }
            if (matches) {
                matching.add(tenant);
            }
        }
        return StandInDataPages.page(matching, dataPageQueryParameters);
    }
}
