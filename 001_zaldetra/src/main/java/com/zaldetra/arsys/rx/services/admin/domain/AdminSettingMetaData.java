/*
 * Describes the settings form of one admin component: its name, header, permission flags and an
 * ordered list of setting groups that hold setting controls. Null fields and fields marked
 * JsonIgnore stay out of the JSON. This keeps the change and write permissions and the derived
 * caches out of it. Three derived views are built lazily and cached: a flat list of controls from
 * the groups that are not subcomponents, the subset flagged as key settings, and a map from
 * control id to control. The last two are built from the first, so all three match the groups as
 * they were at the first call.
 */
package com.zaldetra.arsys.rx.services.admin.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only null values are dropped. The primitive supportsMultiple is always written, as false when
 * unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdminSettingMetaData {

  private String                          compName;
  private String                          header;
  private boolean                         supportsMultiple;
  private String                          parentComponent;
  private List<SettingGroup>              groups;
  private Boolean                         createPermission;
  /**
   * Kept on the object for Java callers but never read from or written to JSON, like the other
   * ignored fields below.
   */
  @JsonIgnore
  private Boolean                         changePermission;
  private String                          impactRowVisibility;
  @JsonIgnore
  private String                          writePermission;
  /**
   * Caches that stay null until their getter first runs. Later calls to setGroups do not reset
   * them.
   */
  @JsonIgnore
  private List<SettingControlMetaData>    settingControlMetaData;
  @JsonIgnore
  private List<SettingControlMetaData>    keySettingControlMetaData;
  @JsonIgnore
  private Map<String, SettingControlMetaData> settingControlMetaDataMapBySettingName;

  public String getCompName() {
    return compName;
  }

  public void setCompName(final String compName) {
    this.compName = compName;
  }

  public String getHeader() {
    return header;
  }

  public void setHeader(final String header) {
    this.header = header;
  }

  public List<SettingGroup> getGroups() {
    return groups;
  }

  public void setGroups(final List<SettingGroup> groups) {
    this.groups = groups;
  }

  public boolean getSupportsMultiple() {
    return supportsMultiple;
  }

  public void setSupportsMultiple(final boolean supportsMultiple) {
    this.supportsMultiple = supportsMultiple;
  }

  public String getParentComponent() {
    return parentComponent;
  }

  public void setParentComponent(final String parentComponent) {
    this.parentComponent = parentComponent;
  }

  public Boolean getCreatePermission() {
    return createPermission;
  }

  public void setCreatePermission(final Boolean createPermission) {
    this.createPermission = createPermission;
  }
  public Boolean getChangePermission() {
    return changePermission;
  }

  public void setChangePermission(final Boolean changePermission) {
    this.changePermission = changePermission;
  }

  public String getImpactRowVisibility() {
    return impactRowVisibility;
  }

  public void setImpactRowVisibility(final String impactRowVisibility) {
    this.impactRowVisibility = impactRowVisibility;
  }
  public String getWritePermission() {
    return writePermission;
  }

  public void setWritePermission(final String writePermission) {
    this.writePermission = writePermission;
  }

  @JsonIgnore
  /**
   * Flattens the setting hierarchy of this settings component and returns them in one list.
   */
  public List<SettingControlMetaData> getSettingControlMetaDataList() {
    // Controls keep group order, then their order inside each group. Example: group A (not a
    // component, controls x, y) and group B (a component, control z) give [x, y].
    if (settingControlMetaData == null) {
      settingControlMetaData = new ArrayList<>();
      List<SettingGroup> setingGroupsList = getGroups();
      if (setingGroupsList.size() > 0) {
        for (SettingGroup setingGroup : setingGroupsList) {
          // subcomponent groups are skipped
          if (!setingGroup.isComponent()) {
            settingControlMetaData.addAll(setingGroup.getControls());
          }
        }
      }
    }
    return settingControlMetaData;
  }

  @JsonIgnore
  /**
   * Returns a list of settings marked as key settings
   */
  public List<SettingControlMetaData> getKeySettingsControlMetaDataList() {
    // Filters the cached flat list. In the example, if only y is marked as a key setting, the
    // result is [y].
    if (keySettingControlMetaData == null) {
      keySettingControlMetaData = new ArrayList<>();
      List<SettingControlMetaData> settingControlMetaDataList = getSettingControlMetaDataList();
      for (SettingControlMetaData settingDefinition : settingControlMetaDataList) {
        // Checked for null first because comparing a null Boolean with true would unbox it and
        // throw. A null flag counts as not a key setting.
        if (settingDefinition.getKeySetting() != null && settingDefinition.getKeySetting() == true) {
          keySettingControlMetaData.add(settingDefinition);
        }
      }
    }
    return keySettingControlMetaData;
  }

  /**
   * Helper method which returns a Map with the associated SettingControlMetaData
   * objects for each setting id.
   */
  @JsonIgnore
  public Map<String, SettingControlMetaData> getSettingControlMetaDataMapBySettingName() {
    // Keys come from getId, not from a setting name field. If two controls share an id, the later
    // one in the flat list replaces the earlier one. In the example the map is {x id → x, y id →
    // y}.
    if (settingControlMetaDataMapBySettingName == null) {
      settingControlMetaDataMapBySettingName = new HashMap<>();
      for (SettingControlMetaData definition : getSettingControlMetaDataList()) {
        settingControlMetaDataMapBySettingName.put(definition.getId(), definition);
      }
    }
    return settingControlMetaDataMapBySettingName;
  }

}
