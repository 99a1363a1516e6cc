/*
 * Gives the names of five record definitions, for component base, component display, setting base,
 * setting display and storage. It picks the global set or the local set from one flag fixed at
 * construction. Each getter tests that flag and returns one of two constants, so one instance
 * always answers for a single scope.
 */
package com.zaldetra.arsys.rx.services.admin.domain;

public class AdminRecordDefinitions {

  /**
   * Set only in the constructor and no setter exists, so an instance never changes scope.
   */
  private boolean global;

  public AdminRecordDefinitions(final boolean global) {
    this.global = global;
  }

  public String getComponentBaseDefinition() {
    if (global) {
      return "AppGlobalConfig_ComponentBase";
    } else {
      return "AppLocalConfig_ComponentBase";
    }
  }

  public String getComponentDisplayDefinition() {
    if (global) {
      return "AppGlobalConfig_ComponentDisplay";
    } else {
      return "AppLocalConfig_ComponentDisplay";
    }
  }

  public String getSettingBaseDefinition() {
    if (global) {
      return "AppGlobalConfig_SettingBase";
    } else {
      return "AppLocalConfig_SettingBase";
    }
  }

  public String getSettingDisplayDefinition() {
    if (global) {
      return "AppGlobalConfig_SettingDisplay";
    } else {
      return "AppLocalConfig_SettingDisplay";
    }
  }

  public String getSettingStorageDefinition() {
    if (global) {
      return "AppGlobalConfig_Storage";
    } else {
      return "AppLocalConfig_Storage";
    }
  }
  
  public boolean isGlobal()
  {
    return global;
  }
}
