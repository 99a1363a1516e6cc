/*
 * Declares role create, read, update and delete, a paged role query, and lookup of users holding a
 * role.
 */
package com.zaldetra.arsys.rx.services.role;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.arsys.rx.services.role.domain.Role;

import java.util.List;

public interface RoleService {

	void createRole(Role role);
	/**
	 * Roles can be looked up either by a String id and an application name, or by a String id and
	 * a numeric role id.
	 */
	Role getRole(String id, String appName);
	Role getRoleById(String id, int roleId);
	/**
	 * Update and delete find the role by its current name together with the application role name.
	 */
	void updateRole(Role roleInstance, String existingName, String applicationRoleName);
	void deleteRole(String existingName, String applicationRoleName);
	DataPage getRoleDataPage(DataPageQueryParameters dataPageQueryParameters);
	/**
	 * Users come back as RecordInstance objects for the given role name and application name.
	 */
	List<RecordInstance> getUserListByRole(String roleName, String appName);

}
