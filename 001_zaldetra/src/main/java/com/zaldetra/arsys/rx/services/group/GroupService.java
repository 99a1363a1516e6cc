package com.zaldetra.arsys.rx.services.group;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.group.domain.Group;

public interface GroupService
{
  /**
   * Create a new Group
   * 
   * @param group
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  void createGroup(Group group);

  /**
   * Get the Group associated with the name
   * 
   * @param groupName
   * @return
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  Group getGroup(String groupName);

  /**
   * Get the Group associated with the groupId
   * 
   * @param groupId
   * @return
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  Group getGroup(int groupId);

  /**
   * Get the Group associated with the guid
   * 
   * @param groupGuid
   * @return
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  Group getGroupByGUID(String groupGuid);

  /**
   * Delete the Group
   * 
   * @param groupName
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  void deleteGroup(String groupName);

  /**
   * Update the group
   * 
   * @param updated
   *          group of class type regular, dynamic or computed group
   * @param groupName
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  void updateGroup(Group updated, String groupName);

  /**
   * Get DataPage of Groups
   * 
   * @param dataPageQueryParameters
   * @return
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  DataPage getGroupDataPage(DataPageQueryParameters dataPageQueryParameters);

  /**
   * Get DataPage of Tree-Groups
   * 
   * @param dataPageQueryParameters
   * @return
   * @throws com.zaldetra.arsys.rx.services.RxException
   */
  DataPage getGroupTreeDataPage(DataPageQueryParameters dataPageQueryParameters);
}
