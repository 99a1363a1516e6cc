/*
 * Stand-in for the platform's FunctionalRoleService (see README, "The stand-in host"): functional roles kept in
 * memory per tenant GUID; a role created without a GUID is given a random one. An update finds the role by its
 * GUID within the tenant. A role without a name or a tenant GUID is refused.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.functionalrole.domain.FunctionalRole;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentSkipListMap;

import org.apache.commons.lang3.StringUtils;

public class StandInFunctionalRoleService {

    private final Map<String, FunctionalRole> rolesByKey = new ConcurrentSkipListMap<>();

    public void createFunctionalRole(FunctionalRole functionalRole) {
        if (StringUtils.isBlank(functionalRole.getName()) || StringUtils.isBlank(functionalRole.getTenantGuid())) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The functional role needs a name and a tenantGuid");
        }
        if (functionalRole.getGuid() == null) {
            functionalRole.setGuid(UUID.randomUUID().toString());
        }
        rolesByKey.put(key(functionalRole.getName(), functionalRole.getTenantGuid()), functionalRole);
    }

    public FunctionalRole getFunctionalRole(String roleName, String tenantGuid) {
        FunctionalRole functionalRole = rolesByKey.get(key(roleName, tenantGuid));
        if (functionalRole == null) {
            throw notFound(roleName, tenantGuid);
        }
        return functionalRole;
    }

    public void updateFunctionalRole(FunctionalRole functionalRole, String roleGuid, String tenantGuid) {
        FunctionalRole stored = rolesByKey.values().stream()
                .filter(role -> roleGuid.equals(role.getGuid()) && tenantGuid.equals(role.getTenantGuid()))
                .findFirst().orElseThrow(() -> notFound(roleGuid, tenantGuid));
        rolesByKey.remove(key(stored.getName(), tenantGuid));
        functionalRole.setGuid(roleGuid);
        functionalRole.setTenantGuid(tenantGuid);
        if (functionalRole.getName() == null) {
            functionalRole.setName(stored.getName());
        }
        createFunctionalRole(functionalRole);
    }

    public void deleteFunctionalRole(String roleName, String tenantGuid) {
        rolesByKey.remove(key(getFunctionalRole(roleName, tenantGuid).getName(), tenantGuid));
    }

    public DataPage getFunctionalRoleDataPage(DataPageQueryParameters dataPageQueryParameters) {
        return StandInDataPages.page(new ArrayList<>(rolesByKey.values()), dataPageQueryParameters);
    }

    private static String key(String roleName, String tenantGuid) {
        return tenantGuid + "\n" + roleName;
    }

    /** FunctionalRoleResource answers not found for this message number (its @RxRestError). */
    private static RxServicesException notFound(String role, String tenantGuid) {
        return new RxServicesException(ApplicationErrorCode.INTERNAL_SERVER_ERROR_CODE, role + "/" + tenantGuid);
    }
}
