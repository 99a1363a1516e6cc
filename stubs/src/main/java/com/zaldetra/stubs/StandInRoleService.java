/*
 * Stand-in for the platform's RoleService (see README, "The stand-in host"): roles kept in memory per application.
 * The users holding a role are the stand-in users whose groups name the role, answered as records of "User"
 * (field 101 the login name, 8 the full name). Arguments are taken in the order RoleResource passes them.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.arsys.rx.services.role.domain.Role;
import com.zaldetra.arsys.rx.services.user.domain.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class StandInRoleService {

    private final Map<String, Role> rolesByKey = new ConcurrentSkipListMap<>();

    private final StandInUserService userService;

    public StandInRoleService(StandInUserService userService) {
        this.userService = userService;
    }

    public void createRole(Role role) {
        rolesByKey.put(key(role.getApplicationName(), role.getRoleName()), role);
    }

    public Role getRole(String applicationName, String roleName) {
        Role role = rolesByKey.get(key(applicationName, roleName));
        if (role == null) {
            // RoleResource answers not found for this message number (its @RxRestError)
            throw new RxServicesException(ApplicationErrorCode.INTERNAL_SERVER_ERROR_CODE,
                    applicationName + "/" + roleName);
        }
        return role;
    }

    public void updateRole(Role role, String applicationName, String roleName) {
        getRole(applicationName, roleName);
        rolesByKey.remove(key(applicationName, roleName));
        if (role.getApplicationName() == null) {
            role.setApplicationName(applicationName);
        }
        if (role.getRoleName() == null) {
            role.setRoleName(roleName);
        }
        createRole(role);
    }

    public void deleteRole(String applicationName, String roleName) {
        getRole(applicationName, roleName);
        rolesByKey.remove(key(applicationName, roleName));
    }

    public DataPage getRoleDataPage(DataPageQueryParameters dataPageQueryParameters) {
        return StandInDataPages.page(new ArrayList<>(rolesByKey.values()), dataPageQueryParameters);
    }

    public List<RecordInstance> getUserListByRole(String applicationName, String roleName) {
        Role role = getRole(applicationName, roleName);
        List<RecordInstance> users = new ArrayList<>();
        for (User user : userService.users()) {
            if (user.getGroups() != null && user.getGroups().contains(role.getRoleName())) {
                RecordInstance record = new RecordInstance("User", user.getLoginName());
                record.setFieldValue(101, user.getLoginName());
                record.setFieldValue(8, user.getFullName());
                users.add(record);
            }
        }
        return users;
    }

    private static String key(String applicationName, String roleName) {
        return applicationName + "\n" + roleName;
    }
}
