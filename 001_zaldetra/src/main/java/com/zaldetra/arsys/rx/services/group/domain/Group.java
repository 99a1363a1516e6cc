/*
 * Abstract base data holder for groups, carrying name, numeric id, type, parent, status, tags,
 * licence counts and two label-keyed permission maps, with plain accessors for each. Jackson reads
 * and writes it polymorphically through the class name recorded in the JSON, and identity for
 * Identifiable comes from the group name.
 */
package com.zaldetra.arsys.rx.services.group.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;
import java.util.Map;

/**
 * Jackson writes the concrete subclass's fully qualified name into a "resourceType" property and
 * reads it back to choose which subclass to build; without it the abstract Group could not be
 * deserialized. Moving or renaming a subclass changes that value, so JSON that names the old class
 * no longer loads.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType")
public abstract class Group implements Identifiable<String> {

    private String groupName;
    /**
     * Primitive int, so a group whose id was never set reports 0, whereas floatingLicenses is an
     * Integer and can be null.
     */
    private int groupId;
    private String longGroupName;
    private String groupType;
    private String parentGroup;
    private String status;
    private String comments;
    private String createdBy;

    /**
     * Getters hand back these list and map references as stored, so a caller who changes a
     * returned collection changes this group.
     */
    private List<String> tags;
    private String uniqueIdentifier;
    private Map<String, List<String>> permittedGroupsBySecurityLabels;
    private Map<String, List<String>> permittedUsersBySecurityLabels;
    private Integer floatingLicenses;
    private String applicationFloatingLicenses;

    @Override
    @JsonIgnore
    public String getId() {
        return groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String name) {
        this.groupName = name;
    }

    public String getLongGroupName() {
        return longGroupName;
    }

    public void setLongGroupName(String description) {
        this.longGroupName = description;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<String> getTags() {
        return tags;
    }

    @JsonIgnore
    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getParentGroup() {
        return parentGroup;
    }

    public void setParentGroup(String parentGroup) {
        this.parentGroup = parentGroup;
    }

    public Map<String, List<String>> getPermittedGroupsBySecurityLabels() {
        return permittedGroupsBySecurityLabels;
    }

    public void setPermittedGroupsBySecurityLabels(
            Map<String, List<String>> permittedGroupsBySecurityLabels) {
        this.permittedGroupsBySecurityLabels = permittedGroupsBySecurityLabels;
    }

    public Map<String, List<String>> getPermittedUsersBySecurityLabels() {
        return permittedUsersBySecurityLabels;
    }

    public void setPermittedUsersBySecurityLabels(
            Map<String, List<String>> permittedUsersBySecurityLabels) {
        this.permittedUsersBySecurityLabels = permittedUsersBySecurityLabels;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Integer getFloatingLicenses() {
        return floatingLicenses;
    }

    public void setFloatingLicenses(Integer floatingLicenses) {
        this.floatingLicenses = floatingLicenses;
    }

    public String getApplicationFloatingLicenses() {
        return applicationFloatingLicenses;
    }

    public void setApplicationFloatingLicenses(String applicationFloatingLicenses) {
        this.applicationFloatingLicenses = applicationFloatingLicenses;
    }

    /**
     * Covers only name, id, type and status; tags, comments, permission maps and licence fields
     * never appear in the output.
     */
    @Override
    public String toString() {
        return new StringBuilder("Group [")
                .append("groupName=").append(groupName)
                .append(", groupId=").append(groupId)
                .append(", groupType=").append(groupType)
                .append(", status=").append(status)
                .append("]").toString();
    }
}
