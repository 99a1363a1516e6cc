/*
 * Stand-in for the platform's GroupService (see README, "The stand-in host"): groups kept in memory by name. The
 * group tree is built from each group's parent group: a group whose parent is not stored is a root; each node
 * holds the group and its child nodes. A create under a missing or taken name is refused.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.group.domain.Group;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import org.apache.commons.lang3.StringUtils;

public class StandInGroupService {

    private final Map<String, Group> groupsByName = new ConcurrentSkipListMap<>();

    public void createGroup(Group group) {
        if (StringUtils.isBlank(group.getGroupName()) || groupsByName.containsKey(group.getGroupName())) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The group name is missing or taken: " + group.getGroupName());
        }
        groupsByName.put(group.getGroupName(), group);
    }

    public Group getGroup(String groupName) {
        Group group = groupName == null ? null : groupsByName.get(groupName);
        if (group == null) {
            throw new RxServicesException(ApplicationErrorCode.GROUP_DEFINITION_NOT_FOUND_ERROR_CODE, groupName);
        }
        return group;
    }

    public void updateGroup(Group updated, String groupName) {
        groupsByName.remove(getGroup(groupName).getGroupName());
        if (updated.getGroupName() == null) {
            updated.setGroupName(groupName);
        }
        groupsByName.put(updated.getGroupName(), updated);
    }

    public void deleteGroup(String groupName) {
        groupsByName.remove(getGroup(groupName).getGroupName());
    }

    public DataPage getGroupDataPage(DataPageQueryParameters dataPageQueryParameters) {
        return StandInDataPages.page(new ArrayList<>(groupsByName.values()), dataPageQueryParameters);
    }

    public DataPage getGroupTreeDataPage(DataPageQueryParameters dataPageQueryParameters) {
        List<Map<String, Object>> roots = new ArrayList<>();
        for (Group group : groupsByName.values()) {
            if (group.getParentGroup() == null || !groupsByName.containsKey(group.getParentGroup())) {
                roots.add(node(group));
            }
        }
        return StandInDataPages.page(roots, dataPageQueryParameters);
    }

    private Map<String, Object> node(Group group) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (Group child : groupsByName.values()) {
            if (group.getGroupName().equals(child.getParentGroup())) {
                children.add(node(child));
            }
        }
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("group", group);
        node.put("children", children);
        return node;
    }
}
