/*
 * Storage contract for groups: generic CRUD keyed by String, matching Group.getId, plus lookup by
 * numeric id or GUID, paged flat and tree listings, and an update addressed by a separately passed
 * name.
 */
package com.zaldetra.arsys.rx.services.group.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.group.domain.Group;

public interface GroupRepository extends CrudRepository<Group, String> {
    DataPage getGroupDataPage(DataPageQueryParameters dataPageQueryParameters);
    Group get(int groupId);
    Group getGroupByGUID(String groupGuid);
    void update(Group updated, String groupName);
    DataPage getGroupTreeDataPage(DataPageQueryParameters dataPageQueryParameters);
}
