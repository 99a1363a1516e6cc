package com.zaldetra.arsys.rx.services.functionalrole.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.functionalrole.domain.FunctionalRole;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.util.List;

public interface FunctionalRoleRepository extends CrudRepository<FunctionalRole, String> {

    /**
     * Get DataPage of FunctionalRoles(new)
     * @param dataPageQueryParameters
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public DataPage getFunctionalRoleDataPage(DataPageQueryParameters dataPageQueryParameters);


    /**
     * Get the Functional Role associated with the role name
     * @param roleName
     * @param tenantGuid
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public FunctionalRole get(String roleName, String tenantGuid);

    /**
     * Get the Functional Role associated with the role guid
     * @param roleGuid
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public FunctionalRole getFunctionalRoleByGUID(String roleGuid);

    /**
     * Delete the FunctionalRole
     * @param roleName
     * @param tenantGuid
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public void delete(String roleName, String tenantGuid);

    /**
     * Update the FunctionalRole
     * @param functionalRole
     * @param roleGuid
     * @param tenantGuid
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public void update(FunctionalRole functionalRole, String roleGuid, String tenantGuid);

    /**
     * Get the Assignee of this Functional Role
     * @param functionalRoleId
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public List<RecordInstance> getPersonListByFunctionalRole(String functionalRoleId);

}
