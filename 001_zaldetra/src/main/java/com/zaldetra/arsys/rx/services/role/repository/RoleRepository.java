package com.zaldetra.arsys.rx.services.role.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.zaldetra.arsys.rx.services.role.domain.Role;

import java.util.List;

/**
 * Repository class which operates on roles.
 */
public interface RoleRepository extends CrudRepository<Role, String>
{

    /**
     * Returns roles for provided paging instructions.
     * 
     * @param pageParameters
     *            Structure containing paging instructions, 
     *            like sorting and paging.
     * @return
     *            A structure containing list of dataPage. 
     */
	DataPage getRoleDataPage(DataPageQueryParameters pageParameters);
	
	Role get(final String roleName, final String roleId);
	Role getRoleById(final String roleId, final int internalPermisison);
	Role getRoleByGUID(final String roleGUID);
	void update(final Role role, final String roleName, final String roleId);
	void delete(final String roleName, final String roleId);
	List<RecordInstance> getUserListByRole(String roleName);
}
