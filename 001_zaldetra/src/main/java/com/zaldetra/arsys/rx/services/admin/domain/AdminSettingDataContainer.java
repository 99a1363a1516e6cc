/*
 * Wraps the setting values list that is mapped to JSON and builds a lookup of those values by
 * setting name when it is first asked for.
 */
package com.zaldetra.arsys.rx.services.admin.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminSettingDataContainer {
  private List<AdminSettingData> values;
  /**
   * Left out of JSON. It is derived from values, not stored.
   */
  @JsonIgnore
  private Map<String, AdminSettingData> adminSettingDataMap;

  public List<AdminSettingData> getValues() {
    return values;
  }

  public void setValues(final List<AdminSettingData> values) {
    this.values = values;
  }
  
  @JsonIgnore
  public Map<String, AdminSettingData> getAdminSettingDataMap() {
    // Built once on the first call and then cached, so it reflects values as they were then. With
    // duplicate setting names the later list entry wins, because put overwrites.
    if (adminSettingDataMap == null) {
      adminSettingDataMap = new HashMap<String, AdminSettingData>();
      for (AdminSettingData value: values ) {
        adminSettingDataMap.put(value.getSettingName(), value);
      }
    }
    return adminSettingDataMap;
  }

}
