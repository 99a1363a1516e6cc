package com.zaldetra.arsys.rx.services.functionalrole;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.functionalrole.domain.FunctionalRole;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.util.List;

public interface FunctionalRoleService {

    /**
     * Create a new Functional Role with Catalog Information
     *
     * @param functionalRole
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public void createFunctionalRole(FunctionalRole functionalRole);

    /**
     * Get the FunctionalRole(new) associated with the role name
     *
     * @param roleName
     * @param tenantGuid
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public FunctionalRole getFunctionalRole(String roleName, String tenantGuid);

    /**
     * Get the Functional Role(new) associated with the role guid
     *
     * @param roleGuid
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public FunctionalRole getFunctionalRoleByGUID(String roleGuid);


    /**
     * Get the FunctionalRole(new) guid associated with the role name
     *
     * @param roleName
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public String getFunctionalRoleGuidByName(String roleName);

    /**
     * Get the FunctionalRole(new) name associated with the role guid
     *
     * @param roleGuid
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public String getFunctionalRoleNameByGuid(String roleGuid);


    /**
     * Delete the FunctionalRole(new)
     *
     * @param roleName
     * @param tenantGuid
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public void deleteFunctionalRole(String roleName, String tenantGuid);

    /**
     * Update the FunctionalRole(new)
     *
     * @param functionalRole
     * @param roleGuid
     * @param tenantGuid
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public void updateFunctionalRole(FunctionalRole functionalRole, String roleGuid, String tenantGuid);

    /**
     * Get DataPage of FunctionalRoles(new)
     *
     * @param dataPageQueryParameters
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public DataPage getFunctionalRoleDataPage(DataPageQueryParameters dataPageQueryParameters);


     /**
     * Get the Assignee of this Functional Role
     *
     * @param functionalRoleId
     * @param tenantGuid
     * @return
     * @throws com.zaldetra.arsys.rx.services.RxException
     */
    public List<RecordInstance> getPersonListByFunctionalRole(String functionalRoleId, String tenantGuid);
}
